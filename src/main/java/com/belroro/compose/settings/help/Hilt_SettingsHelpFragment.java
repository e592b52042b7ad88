package com.belroro.compose.settings.help;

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

/**
 * Base for SettingsHelpFragment only: both onAttach overloads cast this to that type before injecting.
 */
public abstract class Hilt_SettingsHelpFragment<VM extends ViewModel> extends BaseFragment<VM>
  implements GeneratedComponentManagerHolder
{

  /** The context wrapper returned from {@link #getContext()}. */
  public ContextWrapper contextWrapper;

  /** Whether the getContext fix is enabled for this fragment. */
  public boolean contextFixApplied;

  /** The generated component manager that manages all the components. */
  public volatile FragmentComponentManager componentManager;

  /** Object used to synchronize creation of {@link #componentManager}. */
  public final Object componentLock = new Object();

  /**
   * Set before injecting, so the two onAttach overloads together inject at most once per instance.
   */
  public boolean injected = false;

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The existing wrapper must belong to the activity being attached.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the check, so any wrapper the check sees is from an earlier attach; on a first
    // attach it is null and passes.
    initContextWrapper();
    if (!injected) {
      injected = true;
      SettingsHelpFragment_GeneratedInjector injector = (SettingsHelpFragment_GeneratedInjector) generatedComponent();
      SettingsHelpFragment fragment = (SettingsHelpFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      SettingsHelpFragment_GeneratedInjector injector = (SettingsHelpFragment_GeneratedInjector) generatedComponent();
      SettingsHelpFragment fragment = (SettingsHelpFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater over a new wrapper of that inflater and this fragment.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field makes the unlocked read valid; the locked recheck stops two threads from
    // each creating a manager.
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

  /** Wraps the default factory with Hilt's view model factories. */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Without a host context and without the fix, there is no context to wrap.
    if (super.getContext() == null && !contextFixApplied) {
      // Returns before initContextWrapper, so the wrapper stays unbuilt and a later call can still
      // create it.
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // Built once and kept. Until then contextFixApplied is false, so getContext returns null while the host
    // context is null.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
