/*
 * Hilt base class for SplashFragment. It lazily builds the fragment's dependency component, wraps
 * the host context in a wrapper tied to this fragment, and replaces the default ViewModel factory
 * with Hilt's. A FragmentComponentManager, created once under componentLock, owns the component,
 * and generatedComponent reads through it. The wrapper can only be built after super.onAttach has
 * run, because initContextWrapper wraps whatever super.getContext() returns at that moment. The
 * injected flag limits the attach-time injection step to one run per instance.
 */
package com.belroro.compose.splash;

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

public abstract class Hilt_SplashFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When true,
     * getContext keeps returning the stored wrapper after the base context is gone.
     */
    public boolean contextFixed;
    /**
     * Volatile, so a manager published by one thread in componentManager() is seen fully built by
     * threads that read it without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A later attach must come from the same activity the existing wrapper was built on.
        // initContextWrapper below never rebuilds the wrapper, so a wrapper from a different
        // activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads share this flag, so the injection step runs once however many
        // attach calls arrive.
        if (!injected) {
            injected = true;
            // The injector declares no members for this fragment; the casts only check the types.
            SplashFragment_GeneratedInjector injector = (SplashFragment_GeneratedInjector) generatedComponent();
            SplashFragment fragment = (SplashFragment) this;
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The injector declares no members for this fragment; the casts only check the types.
            SplashFragment_GeneratedInjector injector = (SplashFragment_GeneratedInjector) generatedComponent();
            SplashFragment fragment = (SplashFragment) this;
        }
    }

    /**
     * Builds the wrapper and reads the flag only on the first call. Every later call, including
     * one after a detach, keeps both.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the framework inflater with a wrapped context, so views inflated for this
        // fragment see a fragment-bound context instead of the plain host one.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The unlocked read skips the lock once the manager exists, and
        // the second read inside the lock stops two threads that both saw null from creating two
        // managers.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited factory to Hilt's fragment factory as the delegate it wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // After a detach, super.getContext() is null. With contextFixed false this returns null.
        // With contextFixed true it falls through and returns the wrapper kept from the first
        // attach.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
