/*
 * Binds a BaseFragment to Hilt's fragment component. On attach, it wraps the host context a single
 * time, demands that any later attach come from the same activity, and carries out the one-time
 * injection step through a lazily built component manager. getContext and onGetLayoutInflater
 * supply Hilt context wrappers in place of the raw context, and Hilt's fragment factory is made
 * the default view model factory.
 */
package com.belroro.compose.settings.devices.change;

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

public abstract class Hilt_SettingsDeviceChangeFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
   /**
    * Built once by ensureContextWrapper; onAttach(Activity) checks the activity behind it against
    * the new host.
    */
   public ContextWrapper contextWrapper;
   /**
    * Captured together with the wrapper; while false, getContext returns null whenever the
    * fragment has no host context.
    */
   public boolean contextFixDisabled;
   /**
    * Volatile so the unlocked null check in componentManager sees a fully constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   @MainThread
   @CallSuper
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A null wrapper means the first attach; otherwise its activity must be the same instance,
      // so a fragment retained across activity recreation fails the check below.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // Both onAttach overloads can run during one attach, so this flag keeps injection to a
      // single pass.
      if (!this.injected) {
         this.injected = true;
         Object component = this.generatedComponent();
         SettingsDeviceChangeFragment fragment = (SettingsDeviceChangeFragment)this;
         // The injector declares no members; only the component type is checked.
         ((SettingsDeviceChangeFragment_GeneratedInjector)component).getClass();
      }

   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         Object component = this.generatedComponent();
         SettingsDeviceChangeFragment fragment = (SettingsDeviceChangeFragment)this;
         ((SettingsDeviceChangeFragment_GeneratedInjector)component).getClass();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning with a Hilt wrapper lets views inflated through this inflater reach this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            // Rechecked under the lock so two threads that both saw null do not build two
            // managers.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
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
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      return factory;
   }

   @Override
   public final Context getContext() {
      Context context;
      // Example: detached with the fix on (contextFixDisabled false) gives null; with it off, the
      // wrapper from the last attach is returned.
      if (super.getContext() == null && !this.contextFixDisabled) {
         context = null;
      } else {
         this.ensureContextWrapper();
         context = this.contextWrapper;
      }

      return context;
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
