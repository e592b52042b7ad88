/*
 * Hilt base class for SettingsLegalContentFragment. It creates a context wrapper for this fragment
 * on attach and obtains the fragment component through a FragmentComponentManager built on first
 * use. The component is cast to the generated injector on the first attach only. getContext and
 * the layout inflater expose the wrapped context, and the default view model factory is replaced
 * by Hilt's fragment factory.
 */
package com.belroro.compose.settings.legal.content;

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

public abstract class Hilt_SettingsLegalContentFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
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
    // The check throws if the fragment is attached again to a different activity than the one its
    // wrapper already holds, since the wrapper and component belong to the first host.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    // Because the flag is set before the cast, injection is skipped on every later attach,
    // including repeated calls through either overload.
    if (!injected) {
      injected = true;
      // The entry point declares no members; only the component and the fragment type are checked.
      SettingsLegalContentFragment_GeneratedInjector injector = (SettingsLegalContentFragment_GeneratedInjector) generatedComponent();
      SettingsLegalContentFragment fragment = (SettingsLegalContentFragment) this;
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
      SettingsLegalContentFragment_GeneratedInjector injector = (SettingsLegalContentFragment_GeneratedInjector) generatedComponent();
      SettingsLegalContentFragment fragment = (SettingsLegalContentFragment) this;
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
    // Double-checked locking on componentLock: once the volatile field is set, no lock is taken.
    // The second null check keeps two threads from each creating a manager.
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
      // The flag is stored when the wrapper is first created. getContext uses it afterwards to
      // choose between null and the wrapper when super.getContext() is null.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // If the fragment has no host context and contextFixed is false, the result is null. Otherwise
    // the wrapper is created if needed and returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
