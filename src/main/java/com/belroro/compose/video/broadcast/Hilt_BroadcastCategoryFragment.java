/*
 * Hilt base class for BroadcastCategoryFragment. It gives the fragment a lazily built component, a
 * context wrapper bound to the fragment, and Hilt's ViewModel factory. The component lives in one
 * FragmentComponentManager created under componentLock. The wrapper is built once, after
 * super.onAttach has set the base context, and is reused for later getContext calls and re-attach
 * checks. The attach-time injection step only casts to the entry-point type, guarded by the
 * injected flag so it runs once.
 */
package com.belroro.compose.video.broadcast;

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

public abstract class Hilt_BroadcastCategoryFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Set beside the wrapper from isFragmentGetContextFixDisabled. When true, getContext keeps
     * returning the wrapper after the base context has gone.
     */
    public boolean contextFixed;
    /**
     * Read without the lock on the fast path, so it is volatile to make a manager created under
     * the lock fully visible to other threads.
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
        // The first attach passes because no wrapper exists yet. A later attach passes only if the
        // kept wrapper's activity is this same activity, since the wrapper is never replaced.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is shared with the other onAttach overload, so the step below runs once per
        // instance.
        if (!injected) {
            injected = true;
            // The injector declares no members for this fragment; the casts only check the types.
            BroadcastCategoryFragment_GeneratedInjector injector = (BroadcastCategoryFragment_GeneratedInjector) generatedComponent();
            BroadcastCategoryFragment fragment = (BroadcastCategoryFragment) this;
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
            BroadcastCategoryFragment_GeneratedInjector injector = (BroadcastCategoryFragment_GeneratedInjector) generatedComponent();
            BroadcastCategoryFragment fragment = (BroadcastCategoryFragment) this;
        }
    }

    /**
     * Only the first call does any work. The wrapper and the flag read with it then stay fixed for
     * the fragment's lifetime, across detach and re-attach.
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
        // The clone carries a wrapped context, so views inflated for this fragment get a
        // fragment-bound context rather than the bare host context.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The fast path skips the lock once a manager exists. The second null test inside the lock
        // means two racing threads still produce one manager.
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
        // Goes through componentManager(), so the first call also creates the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is handed to Hilt's factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null. If contextFixed is false the method
        // returns null. If it is true, the stored wrapper comes back instead.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
