/*
 * Gives the pin code dialog fragment a Hilt fragment component and a context wrapped for this
 * fragment. componentManager() builds the FragmentComponentManager once, and generatedComponent()
 * reads the component from it. Both onAttach overloads make the wrapper through
 * ensureContextWrapper, then run the injection block once, guarded by injected. getContext(),
 * onGetLayoutInflater() and the view model factory all go through that wrapper or Hilt's fragment
 * factory.
 */
package com.belroro.dialogs.pincode;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belroro.mvvm.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PinCodeDialogFragment<VM extends ViewModel>
      extends BaseDialogFragment<VM> implements GeneratedComponentManagerHolder {

   /**
    * Made on the first attach or getContext call and kept afterwards, so onAttach(Activity) can
    * compare a later attach against it.
    */
   public ContextWrapper contextWrapper;

   /**
    * Set together with the wrapper; while it is false, getContext returns null whenever the
    * fragment has no host context.
    */
   public boolean contextFixed;

   /**
    * Volatile so the unlocked null check in componentManager sees a fully built manager made by
    * another thread.
    */
   public volatile FragmentComponentManager componentManager;

   public final Object componentManagerLock = new Object();

   public boolean injected = false;

   @Override
   public final FragmentComponentManager componentManager() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            // Checked again inside the lock, so two threads that both saw null still build only
            // one manager.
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

   @CallSuper
   @MainThread
   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = contextWrapper;
      // A wrapper kept from an earlier attach must belong to the same activity; attaching to a
      // different one fails with this message.
      Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! "
                  + "Hilt Fragments should not be retained.");
      ensureContextWrapper();
      // The flag keeps this block to one run per instance, even when both onAttach overloads run
      // for the same attach.
      if (!injected) {
         injected = true;
         // No members are injected; the component and this fragment are only cast.
         PinCodeDialogFragment_GeneratedInjector injector =
               (PinCodeDialogFragment_GeneratedInjector) generatedComponent();
         PinCodeDialogFragment fragment = (PinCodeDialogFragment) this;
      }
   }

   @CallSuper
   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureContextWrapper();
      if (!injected) {
         injected = true;
         // No members are injected; the component and this fragment are only cast.
         PinCodeDialogFragment_GeneratedInjector injector =
               (PinCodeDialogFragment_GeneratedInjector) generatedComponent();
         PinCodeDialogFragment fragment = (PinCodeDialogFragment) this;
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned onto a wrapper of its own context, so views inflated through it see
      // this fragment's Hilt context.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   public final void ensureContextWrapper() {
      if (contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // With no host context and the flag false, this returns null. Otherwise the wrapper is made
      // if needed and returned, even after the host context is gone.
      if (super.getContext() == null && !contextFixed) {
         return null;
      }
      ensureContextWrapper();
      return contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so that Hilt's fragment factory serves view models bound in
      // Hilt and falls back to it for the rest.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
