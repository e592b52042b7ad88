/*
 * Gives a BaseFragment subclass a Hilt fragment component and routes its context, layout inflater
 * and default view model factory through it. Whichever onAttach overload runs first builds a
 * context wrapper from the base context, then fetches the component once, guarded by injected, and
 * casts it to SettingsAccountFragment_GeneratedInjector. getContext and onGetLayoutInflater return
 * wrappers bound to this fragment. componentManager builds one FragmentComponentManager lazily
 * under lock, and every caller shares it.
 */
package com.belroro.compose.settings.account;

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

public abstract class Hilt_SettingsAccountFragment<VM extends ViewModel> extends BaseFragment<VM>
        implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureContextWrapper; getContext returns this same object on every later call.
     */
    public ContextWrapper contextWrapper;
    public boolean contextFixed;
    /**
     * Volatile so that the unlocked first check in componentManager sees a manager fully published
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Makes injection run once, whichever onAttach overload reaches it first.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws if a wrapper already exists for a different activity, so a fragment instance
        // reattached elsewhere fails here instead of keeping the old activity's context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The cast succeeds only if the fragment component implements
            // SettingsAccountFragment_GeneratedInjector; otherwise ClassCastException is thrown.
            SettingsAccountFragment_GeneratedInjector settingsAccountFragment_GeneratedInjector = (SettingsAccountFragment_GeneratedInjector) generatedComponent();
            SettingsAccountFragment settingsAccountFragment = (SettingsAccountFragment) this;
            // the entry point has no injection method to call
            settingsAccountFragment_GeneratedInjector.getClass();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built after super.onAttach and wraps whatever super.getContext() returns at that moment.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SettingsAccountFragment_GeneratedInjector settingsAccountFragment_GeneratedInjector = (SettingsAccountFragment_GeneratedInjector) generatedComponent();
            SettingsAccountFragment settingsAccountFragment = (SettingsAccountFragment) this;
            settingsAccountFragment_GeneratedInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new context bound to this fragment, and cloneInContext
        // leaves the inflater from super.onGetLayoutInflater unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // component manager is created lazily with double-checked locking
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // Rechecked under the lock because another thread may have created the manager
                // between the first check and taking the lock, which would otherwise yield two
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
        // Passes the factory the base class would return to Hilt's fragment factory as its
        // delegate; being final, subclasses cannot replace it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: before attach the base context is null and contextFixed is false, so null is
        // returned; once contextFixed is true, a later null base context still yields the wrapper
        // built earlier.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // contextFixed is set only here, together with the wrapper, so getContext never
            // reaches this branch with a null base context via contextFixed.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
