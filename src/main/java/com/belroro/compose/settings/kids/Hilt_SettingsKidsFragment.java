/*
 * Hilt base class for SettingsKidsFragment. On first attach it builds a context wrapper tied to
 * this fragment and, once only, casts the fragment component to the generated injector. The
 * component comes from a lazily created FragmentComponentManager. getContext and
 * onGetLayoutInflater hand out contexts wrapped with this fragment, and the default view model
 * factory is routed through Hilt's fragment factory.
 */
package com.belroro.compose.settings.kids;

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

public abstract class Hilt_SettingsKidsFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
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
    // Reattaching is allowed only to the activity the existing wrapper was built on. A different
    // activity means the fragment outlived its host, and the check throws.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    // The injected flag limits the injection step to the first attach, even if attach is repeated
    // or both onAttach overloads run.
    if (!injected) {
      injected = true;
      // The entry point declares no members; only the component and the fragment type are checked.
      SettingsKidsFragment_GeneratedInjector injector = (SettingsKidsFragment_GeneratedInjector) generatedComponent();
      SettingsKidsFragment fragment = (SettingsKidsFragment) this;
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
      SettingsKidsFragment_GeneratedInjector injector = (SettingsKidsFragment_GeneratedInjector) generatedComponent();
      SettingsKidsFragment fragment = (SettingsKidsFragment) this;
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
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check under componentLock stops two threads from each building one.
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
      // The flag is read once, when the wrapper is first made. getContext later uses it to decide
      // whether to return null once the fragment has no host context.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach or after detach, super.getContext() is null. Then null comes back unless
    // contextFixed is true, in which case the wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
