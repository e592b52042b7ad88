package com.belroro.compose.settings.account;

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
 * Base for SettingsAccountFragment: wraps the fragment context, builds the Hilt fragment component
 * once and supplies Hilt's view model factory.
 */
public abstract class Hilt_SettingsAccountFragment<VM extends ViewModel> extends BaseFragment<VM>
        implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixed;
    /**
     * Volatile so that a thread seeing a non-null manager in the unlocked check of c() also sees
     * it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Makes injection run once, whichever of B or C reaches it first.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    @MainThread
    public final void B(Activity activity) {
        this.I = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Any existing wrapper must belong to this same activity, because ensureContextWrapper
        // never replaces a wrapper that is already set.
        Preconditions.a(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SettingsAccountFragment_GeneratedInjector settingsAccountFragment_GeneratedInjector = (SettingsAccountFragment_GeneratedInjector) c();
            // This cast throws ClassCastException unless the instance is a
            // SettingsAccountFragment.
            SettingsAccountFragment settingsAccountFragment = (SettingsAccountFragment) this;
            // the entry point has no injection method to call
            settingsAccountFragment_GeneratedInjector.getClass();
        }
    }

    @Override
    @CallSuper
    public final void C(Context context) {
        super.C(context);
        // The wrapper is built after super.C and wraps whatever super.k() returns at that moment.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SettingsAccountFragment_GeneratedInjector settingsAccountFragment_GeneratedInjector = (SettingsAccountFragment_GeneratedInjector) c();
            SettingsAccountFragment settingsAccountFragment = (SettingsAccountFragment) this;
            settingsAccountFragment_GeneratedInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater I(Bundle bundle) {
        LayoutInflater inflater = super.I(bundle);
        // Each call wraps the inflater in a new context bound to this fragment, and cloneInContext
        // leaves the inflater from super.I unchanged.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    // component manager is created lazily with double-checked locking
    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates Hilt view models and passes all other classes to the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context k() {
        // Returns null when there is no base context and contextFixed is false. When contextFixed
        // is true, the wrapper is returned even then.
        if (super.k() == null && !this.contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        // contextFixed is read from the flag only here, once, using the base context present when
        // the wrapper is created.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.k(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.k());
        }
    }
}
