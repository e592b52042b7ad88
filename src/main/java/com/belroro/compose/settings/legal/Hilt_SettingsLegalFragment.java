/*
 * Hilt base class for SettingsLegalFragment. The first onAttach wraps the host context with this
 * fragment and casts the lazily built fragment component to the generated injector a single time.
 * Contexts from getContext and onGetLayoutInflater carry that wrapper, and view models are created
 * through Hilt's fragment factory wrapped around the default one.
 */
package com.belroro.compose.settings.legal;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belroro.mvvm.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SettingsLegalFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  @CallSuper
  @MainThread
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper stays tied to its first activity. A later attach to any other activity makes
    // this check throw, because the fragment was kept past its host.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    // Guards the injection step so it happens on the first attach only, however many times attach
    // is called.
    if (!injected) {
      injected = true;
      // The entry point declares no members; only the component and the fragment type are checked.
      SettingsLegalFragment_GeneratedInjector injector = (SettingsLegalFragment_GeneratedInjector) generatedComponent();
      SettingsLegalFragment fragment = (SettingsLegalFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      SettingsLegalFragment_GeneratedInjector injector = (SettingsLegalFragment_GeneratedInjector) generatedComponent();
      SettingsLegalFragment fragment = (SettingsLegalFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)  {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The lock is taken only while the volatile field is still null. The inner recheck ensures
    // just one FragmentComponentManager is created when threads race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // The flag is taken from the context at the moment the wrapper is first built. It governs
      // whether getContext may still return the wrapper after the host context is gone.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context, meaning before attach or after detach, this returns null. The
    // exception is when contextFixed is true, in which case the wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
