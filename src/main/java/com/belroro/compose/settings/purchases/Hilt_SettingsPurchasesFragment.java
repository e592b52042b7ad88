/*
 * Base class for the purchases settings fragment that connects it to a Hilt fragment component. On
 * attach it builds a context wrapper once, checks that a re-attach targets the same activity, and
 * looks up the generated component once. The context, the layout inflater and the default
 * view-model factory are each routed through Hilt helpers. The component manager is created lazily
 * under a lock and shared by every component lookup.
 */
package com.belroro.compose.settings.purchases;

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

public abstract class Hilt_SettingsPurchasesFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
  /**
   * Created on the first componentManager call; volatile so the unlocked read in componentManager
   * sees a fully built manager.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so the component lookup runs on the first attach only; the
   * Context overload skips the same-activity check.
   */
  public boolean injected = false;

  public boolean getContextFixEnabled;

  public ContextWrapper contextWrapper;

  @MainThread
  @CallSuper
  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    boolean sameActivity;
    // A null wrapper means this is the first attach, which passes; on a re-attach the wrapper's
    // activity must be the same instance that was passed in, compared by reference.
    if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
      sameActivity = true;
    } else {
      sameActivity = false;
    }

    // Fails with this message when a retained fragment is attached to a new activity, because the
    // stored wrapper still points at the old one.
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      SettingsPurchasesFragment_GeneratedInjector settingsPurchasesFragment_generatedInjector = (SettingsPurchasesFragment_GeneratedInjector)generatedComponent();
      SettingsPurchasesFragment settingsPurchasesFragment = (SettingsPurchasesFragment)this;

    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      SettingsPurchasesFragment_GeneratedInjector settingsPurchasesFragment_generatedInjector = (SettingsPurchasesFragment_GeneratedInjector)generatedComponent();
      SettingsPurchasesFragment settingsPurchasesFragment = (SettingsPurchasesFragment)this;

    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the host's inflater with a Hilt wrapper context, so views inflated by this fragment
    // get a context tied to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check avoids locking once the manager is set, and the locked recheck stops two
    // threads from each creating one.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager;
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
    // Returns null only when there is no host context and the flag is false; otherwise the wrapper
    // is built on demand and returned, even with no host context.
    if (super.getContext() == null && !getContextFixEnabled) {
      return null;
    } else {
      initContextWrapper();

      return contextWrapper;
    }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
