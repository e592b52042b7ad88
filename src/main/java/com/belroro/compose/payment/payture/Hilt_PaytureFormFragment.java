/*
 * Connects its subclass, which attach casts to PaytureFormFragment, to a Hilt fragment component.
 * The first attach wraps the host context through ensureContextWrapper, then casts the component
 * to PaytureFormFragment_GeneratedInjector. That component is held by a FragmentComponentManager
 * created lazily under componentManagerLock. The cached wrapper is what getContext and the cloned
 * layout inflater return.
 */
package com.belroro.compose.payment.payture;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belroro.mvvm.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PaytureFormFragment<VM extends ViewModel> extends BaseFragment<VM>
    implements GeneratedComponentManagerHolder {
  /**
   * Wrapped host context, created once by ensureContextWrapper and not dropped on detach, so
   * getContext may keep returning it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Stores isFragmentGetContextFixDisabled from wrapper creation. If true, getContext hands out
   * the cached wrapper even with no host context.
   */
  public boolean contextFixActive;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Only ever set to true here, so the injection block runs on the first attach alone, even if
   * both overloads run.
   */
  public boolean injected = false;

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Throws on reattach to a different activity. For example, the wrapper made for activity A
    // yields A, which differs from a new activity B. On the first attach contextWrapper is null,
    // so the check passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Works because the component implements this injector interface; this fetches the component
      // during attach.
      PaytureFormFragment_GeneratedInjector injector = (PaytureFormFragment_GeneratedInjector) this.generatedComponent();
      PaytureFormFragment fragment = (PaytureFormFragment) this;
      // The injector declares no members, so only the component is checked.
      injector.getClass();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      PaytureFormFragment_GeneratedInjector injector = (PaytureFormFragment_GeneratedInjector) this.generatedComponent();
      PaytureFormFragment fragment = (PaytureFormFragment) this;
      // The injector declares no members, so only the component is checked.
      injector.getClass();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is tied to this fragment, so injected views inflated with it find the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @NonNull
  @Override
  public final FragmentComponentManager componentManager() {
    // Non-volatile local variable avoids a read of a volatile on the fast path.
    FragmentComponentManager result = componentManager;
    if (result == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock, since another thread may have created the manager after
        // the first read.
        result = componentManager;
        if (result == null) {
          componentManager = result = new FragmentComponentManager(this);
        }
      }
    }
    return result;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the component, and other view models go to the wrapped default
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Once detached, super.getContext() is null. This returns null when contextFixActive is false
    // and the old host's wrapper when it is true.
    if (super.getContext() == null && !contextFixActive) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext() because this class's getContext calls this method and would
      // otherwise recurse.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixActive = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
