/*
 * Adds Hilt component wiring to a BaseFragment for RestorePasswordFragment. Both onAttach
 * overloads first build the wrapped context through initContext, then fetch the fragment component
 * as RestorePasswordFragment_GeneratedInjector, at most once per instance. componentManager
 * creates that component's manager lazily under componentLock. getContext and onGetLayoutInflater
 * return context wrappers tied to this fragment, and getDefaultViewModelProviderFactory wraps the
 * parent factory in Hilt's fragment factory.
 */
package com.belroro.compose.auth.restore;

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

public abstract class Hilt_RestorePasswordFragment<VM extends ViewModel>
    extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
  /**
   * Set on the first onAttach and not reset anywhere in this class, so any later attach skips the
   * injector lookup.
   */
  public boolean componentInjected = false;

  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * True when the getContext fix is disabled for the context seen by initContext; getContext then
   * returns the wrapper even when the fragment's own context is null.
   */
  public boolean contextFixed;

  public Hilt_RestorePasswordFragment() {
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // A wrapper kept from an earlier attach must resolve to the same activity, otherwise
    // checkState throws.
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    if (!componentInjected) {
      componentInjected = true;
      // The injector declares no members; only the casts and its presence are checked.
      RestorePasswordFragment_GeneratedInjector injector = (RestorePasswordFragment_GeneratedInjector) generatedComponent();
      RestorePasswordFragment fragment = (RestorePasswordFragment) this;
      injector.getClass();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // This overload has no activity check but keeps the same order, context first and then
    // injection, under the same flag, so injection runs at most once.
    super.onAttach(context);
    initContext();
    if (!componentInjected) {
      componentInjected = true;
      RestorePasswordFragment_GeneratedInjector injector = (RestorePasswordFragment_GeneratedInjector) generatedComponent();
      RestorePasswordFragment fragment = (RestorePasswordFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around its own context, so views inflated for this
    // fragment get the fragment-scoped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Double-checked locking: the volatile field is read without the lock, and the lock covers only
   * first creation so that two threads cannot build two managers.
   */
  @Override
  public final FragmentComponentManager componentManager() {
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

  @Override
  public final Context getContext() {
    // With no attached context and the fix enabled, this returns null rather than a wrapper built
    // for an earlier context.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  public final void initContext() {
    // The wrapper is created once and reused afterwards; contextFixed is read at that same moment
    // from the same context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
