/*
 * Base class for GeneralFragment that hooks it into a Hilt fragment component while keeping
 * BaseFragment's view-model support. Attaching creates a context wrapper bound to this fragment,
 * and componentManager lazily creates the manager whose component is cast to
 * GeneralFragment_GeneratedInjector. getContext, the inflater from onGetLayoutInflater and the
 * default view-model factory all depend on that wrapper or component, so attach has to happen
 * before they are used.
 */
package com.belroro.compose.general;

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

public abstract class Hilt_GeneralFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
  /**
   * Filled once by ensureContext and never reset; non-null means an earlier attach, which the
   * activity check in onAttach(Activity) relies on.
   */
  public ContextWrapper contextWrapper;

  /**
   * Value of FragmentGetContextFix.isFragmentGetContextFixDisabled for the first attach context;
   * true keeps getContext returning the wrapper after the host context is gone.
   */
  public boolean contextFixed;

  /**
   * Created lazily by componentManager; volatile so the unlocked null test cannot see a half-built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set ahead of the injection so the block runs only once, whichever onAttach overload runs
   * first; AndroidX onAttach(Context) can call onAttach(Activity).
   */
  public boolean injectionDone = false;

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A re-attach to a different activity would leave the wrapper and component bound to the old
    // one, so it fails with this message; a first attach passes because the wrapper is null.
    Preconditions.checkState(contextWrapper == null ||
            FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    if (!injectionDone) {
      injectionDone = true;
      // The entry point declares no members, so only the component and fragment types are checked
      GeneralFragment_GeneratedInjector injector = (GeneralFragment_GeneratedInjector) generatedComponent();
      GeneralFragment fragment = (GeneralFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injectionDone) {
      injectionDone = true;
      // Same one-time injection as the Activity overload but without the activity check; a wrong
      // component or fragment type throws ClassCastException here.
      GeneralFragment_GeneratedInjector injector = (GeneralFragment_GeneratedInjector) generatedComponent();
      GeneralFragment fragment = (GeneralFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Inflated views receive a wrapper of the inflater's own context that refers back to this
    // fragment, so they can resolve the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: callers lock only while the manager is null, and the second check
    // prevents two managers from being built.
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
    // Hilt's fragment factory wraps the superclass default and becomes the factory this fragment
    // uses for its view models.
    return DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: with contextFixed false, a null host context before attach or after detach gives
    // null; with it true, the wrapper from the earlier attach is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }
}
