package com.belroro.compose.player;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.belroro.base.BaseActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Objects;

/**
 * Base activity that creates its Hilt component lazily and injects members once the context is
 * available.
 */
public abstract class Hilt_PlayerActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards injection so that repeated context callbacks do not inject again.
     */
    public boolean injected = false;

    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_PlayerActivity() {
        super();
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new Hilt_PlayerActivity$1(this));
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first call here may also create the component manager.
        final SavedStateHandleHolder savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = savedStateHandleHolder;
        // Creation extras are only set while the holder has none yet
        if (savedStateHandleHolder.a == null) {
            CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
            if (!savedStateHandleHolder.b) {
                throw new IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity");
            }
            savedStateHandleHolder.a = defaultViewModelCreationExtras;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            // Clearing the field lets a later onCreate on this holder store fresh creation extras.
            savedStateHandleHolder.a = null;
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Fails fast with a NullPointerException if the superclass factory is null.
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        DefaultViewModelFactories.InternalFactoryFactory factoryFactory = ((DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.a(DefaultViewModelFactories.ActivityEntryPoint.class,
                this)).getHiltInternalFactoryFactory();
        return new HiltViewModelFactory(
                factoryFactory.a,
                Objects.requireNonNull(defaultViewModelProviderFactory),
                factoryFactory.b
        );
    }
}
