/*
 * Hilt setup for the purchase fragment, with every method final so subclasses cannot change it.
 * Either onAttach overload builds the context wrapper and then, only once, fetches the fragment
 * component and casts it to the empty generated injector. That creates the component without
 * setting any fields. componentManager is built lazily under componentLock, and getContext,
 * onGetLayoutInflater and the view model factory all return Hilt-wrapped objects.
 */
package com.belroro.compose.purchase;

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

public abstract class Hilt_PurchaseProductFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked read in componentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the component is fetched, so repeat attaches skip the fetch.
   */
  public boolean injected = false;

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reads the field once for the check below.
    ContextWrapper fragmentContextWrapper = contextWrapper;
    // checkState throws IllegalStateException when the fragment is reattached to an activity other
    // than the one its wrapper came from. A first attach passes because the wrapper is still null.
    Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Creates the component; this fragment has no members to inject.
      PurchaseProductFragment_GeneratedInjector injector = (PurchaseProductFragment_GeneratedInjector) generatedComponent();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The Context overload skips the activity check and only guards against a second fetch.
    if (!injected) {
      injected = true;
      // Creates the component; this fragment has no members to inject.
      PurchaseProductFragment_GeneratedInjector injector = (PurchaseProductFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Inflated views get a context tied to this fragment and its component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Two threads may both see null here, but only the first to take the lock builds the manager;
    // the other finds it set.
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
    // Hilt's factory wraps the inherited default factory, which it is given as a fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Null until the first initializeComponentContext, and never replaced after that.
   */
  public ContextWrapper contextWrapper;

  public boolean usesContextFix;

  @Override
  public final Context getContext() {
    // Returns null before attach, and also after the host context is gone if usesContextFix is
    // false.
    if (super.getContext() == null && !usesContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public final void initializeComponentContext() {
    // Only the first call with a null wrapper sets both fields.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
