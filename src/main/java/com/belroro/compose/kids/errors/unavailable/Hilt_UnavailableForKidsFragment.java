/*
 * Connects a BaseFragment to Hilt for UnavailableForKidsFragment. When attached, it builds a
 * context wrapper bound to this fragment and performs a one-time injection step. It also reroutes
 * getContext, layout inflation and the default ViewModel factory through Hilt's fragment helpers.
 * The component comes from a manager created lazily under a lock, and inject() casts it to
 * UnavailableForKidsFragment_GeneratedInjector. The runtime class must be
 * UnavailableForKidsFragment for the cast of this in inject() to succeed.
 */
package com.belroro.compose.kids.errors.unavailable;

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

public abstract class Hilt_UnavailableForKidsFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first call to ensureContextWrapper and never reset, so it remains set once the
     * fragment detaches.
     */
    public ContextWrapper contextWrapper;
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled, captured only when the
     * wrapper is first built; getContext depends on it when the base context is gone.
     */
    public boolean contextFixEnabled;
    /**
     * volatile publication lets the unlocked read in componentManager return only a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach to a different activity is rejected here, because the wrapper kept from
        // the first attach still leads to the earlier activity; the first attach passes as the
        // wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both overloads perform these two steps; the null check and the injected flag make any
        // repeat within one attach a no-op.
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext gives the raw host context; going through this class's getContext
            // would re-enter this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a copy of the inflater whose context wraps the original one plus this fragment,
        // so inflated views see the fragment-scoped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final FragmentComponentManager componentManager() {
        // Lock-free check first, then a second check under the lock, so concurrent first callers
        // end up sharing a single manager.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Protected creation hook that componentManager invokes at most once and then caches.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's getFragmentFactory receives the inherited default factory and returns the factory
        // used for ViewModels created without an explicit one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context and the flag false the result is null, as after a detach. If the
        // flag is true, the wrapper kept from the first attach is returned instead.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Called by both onAttach overloads; generatedComponent() here creates the component manager
     * on first use.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // The casts verify the component and fragment types; no members are injected.
            UnavailableForKidsFragment_GeneratedInjector generatedInjector = (UnavailableForKidsFragment_GeneratedInjector) generatedComponent();
            UnavailableForKidsFragment unavailableForKidsFragment = (UnavailableForKidsFragment) this;
        }
    }
}
