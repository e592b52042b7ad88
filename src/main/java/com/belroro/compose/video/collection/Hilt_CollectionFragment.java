/*
 * Hilt base class for CollectionFragment. It supplies a lazily built dependency component, a
 * context wrapper tied to this fragment, and Hilt's ViewModel factory. onAttach first lets the
 * superclass set the base context, then builds the wrapper from it and runs the one-time injection
 * step, which only casts to the entry-point type. componentManager() creates the single
 * FragmentComponentManager under componentLock, and generatedComponent reads the component from
 * it. getContext and onGetLayoutInflater both hand out fragment-bound contexts, not the host's
 * own.
 */
package com.belroro.compose.video.collection;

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

public abstract class Hilt_CollectionFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixed;
    /**
     * Volatile because componentManager() reads it outside the lock and must see a fully built
     * manager.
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
        // The wrapper outlives detach, so re-attaching to another activity would leave it pointing
        // at the old one. This check throws in that case.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Shared with the Context overload, this flag keeps the step to a single run per instance.
        if (!injected) {
            injected = true;
            // The injector declares no members for this fragment; the casts only check the types.
            CollectionFragment_GeneratedInjector injector = (CollectionFragment_GeneratedInjector) generatedComponent();
            CollectionFragment fragment = (CollectionFragment) this;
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
            CollectionFragment_GeneratedInjector injector = (CollectionFragment_GeneratedInjector) generatedComponent();
            CollectionFragment fragment = (CollectionFragment) this;
        }
    }

    /**
     * Runs its body only while no wrapper exists. The flag is captured on the same call and never
     * re-read.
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
        // The inflater is cloned around a wrapper of its own context, so inflated views see a
        // fragment-bound context.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. After creation no lock is taken, and the re-check under the lock
        // stops a duplicate manager when two threads race.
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
        // Hilt's factory gets the inherited factory as the one it delegates to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and contextFixed false, this returns null. In every other case it
        // returns the wrapper, creating it first if absent.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
