/*
 * Provides Hilt wiring for the watching fragment over BaseFragment: each attach wraps the host
 * context, and the fragment component is built once and cast to the watching entry-point
 * interface. ensureContextWrapper sets contextWrapper and contextFixed in one step, and getContext
 * and the two onAttach overloads rely on them. componentManager creates the
 * FragmentComponentManager on first use, and generatedComponent asks it for the component. View
 * models come from Hilt's fragment factory, and inflation runs on a wrapped context.
 */
package com.belroro.compose.watching;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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

public abstract class Hilt_WatchingFragment<VM extends ViewModel> extends BaseFragment<VM>
        implements GeneratedComponentManagerHolder {
    /**
     * Only assigned by ensureContextWrapper when null; getContext returns it instead of the base
     * context.
     */
    public ContextWrapper contextWrapper;
    public boolean contextFixed;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must resolve to the same activity as this attach, so a retained
        // fragment moved to a new activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The two overloads can both fire in one attach; this flag ensures the component is
        // fetched and cast once per instance.
        if (!injected) {
            injected = true;
            ((WatchingFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((WatchingFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get the context wrapper made from the original inflater
        // and this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checked once without the lock for speed and again inside it, so two threads racing here
        // still end up sharing one manager.
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and contextFixed is false; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the base context when the wrapper is made; if true, getContext still
            // returns that wrapper after the base context goes null.
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
