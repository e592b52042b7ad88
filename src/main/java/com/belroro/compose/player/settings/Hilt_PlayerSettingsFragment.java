/*
 * Joins PlayerSettingsFragment to its Hilt fragment component and injects it on first attach.
 * initializeComponentContext wraps the host context once. inject then gets the component from a
 * lazily built FragmentComponentManager and passes the fragment to
 * PlayerSettingsFragment_GeneratedInjector.inject, which fills its assisted view-model factory.
 * getContext and the layout inflater serve the cached wrapper.
 */
package com.belroro.compose.player.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Only PlayerSettingsFragment may extend this, because injection casts this to that type.
 */
public abstract class Hilt_PlayerSettingsFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked check in componentManager never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock held while componentManager is created, so racing first calls make a single manager.
   */
  public final Object componentLock = new Object();

  /**
   * Set to true before the inject call and not cleared here, so later attaches skip injection.
   */
  public boolean injected = false;

  public ContextWrapper contextWrapper;

  /**
   * isFragmentGetContextFixDisabled captured with the wrapper. When true, getContext returns the
   * cached wrapper after the host context is gone.
   */
  public boolean usesContextFix;

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper still tied to activity A rejects attaching to activity B. The first attach skips
    // this check because contextWrapper is null.
    if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
      throw new IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // Because the flag is set before the call, a failed injection is not retried on a later
      // attach.
      injected = true;
      ((PlayerSettingsFragment_GeneratedInjector) generatedComponent()).inject((PlayerSettingsFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Checked again inside the lock, since another thread may have set it after the outer
          // check.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // With no host context and usesContextFix false, this returns null rather than the wrapper.
    if (super.getContext() == null && !usesContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      // Uses super.getContext() because this class's getContext calls this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
