/*
 * The constructor registers a listener that injects members once a context is available.
 * componentManager lazily creates the single ActivityComponentManager that both injection and
 * generatedComponent go through. onCreate and onDestroy tie the saved-state handle holder to the
 * activity lifecycle, and the default view model factory is wrapped so Hilt view models can be
 * created.
 */
package com.belroro.compose.player;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belroro.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;


/**
 * Hilt base for the player activity: owns the component manager and injects members once a context
 * exists.
 */
public abstract class Hilt_PlayerActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public Hilt_PlayerActivity() {
    addOnContextAvailableListener(new Hilt_PlayerActivity$1(this));
  }

  @Override
  @NonNull
  @SuppressWarnings("CheckReturnValue")
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @NonNull
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field and the dedicated lock make sure only one manager
    // is created, even when several threads call this at once.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    this.savedStateHandleHolder = savedStateHandleHolder;
    // The holder gets the default creation extras only when it reports itself invalid; in every
    // other case its existing extras are kept.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The field is null if onCreate never reached the assignment above, and in that case clearing
    // is skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
