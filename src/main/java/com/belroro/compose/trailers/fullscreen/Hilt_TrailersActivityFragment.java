/*
 * Hilt base class for TrailersActivityFragment. It creates the fragment's component on demand,
 * injects the fragment's members once during attach, and hands out a context wrapper bound to this
 * fragment. Attach must happen first: the wrapper is built from super.getContext(), which is only
 * set once super.onAttach has run. componentManager() owns the single FragmentComponentManager,
 * and generatedComponent and the injection step both go through it.
 * getDefaultViewModelProviderFactory swaps in Hilt's factory for ViewModels.
 */
package com.belroro.compose.trailers.fullscreen;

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

public abstract class Hilt_TrailersActivityFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixed;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a re-attach to a different activity. The wrapper built on the first attach is
        // kept for good, so it must still point at the current activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is set before inject runs. A second attach, through either overload, therefore
        // never injects the fields again.
        if (!injected) {
            injected = true;
            ((TrailersActivityFragment_GeneratedInjector) generatedComponent()).inject((TrailersActivityFragment) this);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs before generatedComponent so the wrapper exists by the time injection starts.
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((TrailersActivityFragment_GeneratedInjector) generatedComponent()).inject((TrailersActivityFragment) this);
        }
    }

    /**
     * Creates the wrapper and reads the get-context flag together, on the first call only. Later
     * calls return with both unchanged.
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
        // Each call wraps the inflater's own context and clones the inflater around it. Views
        // inflated here therefore reach a fragment-bound context.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer null test avoids locking on every call. The inner test under componentLock
        // stops a second manager being built when two threads race past the first test.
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
        // Hilt's factory receives the inherited factory as the one it delegates to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and contextFixed is false. Otherwise it
        // returns the wrapper, building it first if needed.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
