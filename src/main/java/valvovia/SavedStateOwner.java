/*
 * Adapts a RouteRegistry into a saveable-value registry that is also a lifecycle and saved-state
 * owner. The constructor restores state from a Bundle stored under the
 * androidx.savedstate.SavedStateRegistry key. It then registers a provider under that same key so
 * the state can be saved again. Registry calls forward to the delegate, while the lifecycle
 * registry and saved-state controller are created lazily and cached in fields.
 */
package valvovia;

import android.os.Bundle;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class SavedStateOwner implements SaveableRegistry, SavedStateHost {
    public final RouteRegistry delegate;
    public androidx.lifecycle.a lifecycleRegistry;
    public SavedStateBundler savedStateController;

    public SavedStateOwner(RouteRegistry routeRegistry) {
        this.delegate = routeRegistry;
        Object firstValue = routeRegistry.getFirstValue("androidx.savedstate.SavedStateRegistry");
        Bundle bundle = firstValue instanceof Bundle ? (Bundle) firstValue : null;
        // Runs only when a saved Bundle was found; the controller field is still null during
        // construction, so restore happens once here and getSavedStateRegistry later reuses this
        // controller.
        if (bundle != null && this.savedStateController == null) {
            SavedStateBundler controller = new SavedStateBundler(new SavedStateRestarter(this, new DispatchingThunk(24, this)));
            this.savedStateController = controller;
            controller.performRestore(bundle);
        }
        routeRegistry.register("androidx.savedstate.SavedStateRegistry", new DispatchingThunk(22, this));
    }

    @Override
    public final RegistryHandle registerProvider(String key, Function0 provider) {
        return this.delegate.register(key, provider);
    }

    @Override
    public final boolean isValueRegistered(Object value) {
        return this.delegate.isValid(value);
    }

    @Override
    public final Map getProvidedValues() {
        return this.delegate.toMap();
    }

    @Override
    public final Object consumeRestoredValue(String key) {
        return this.delegate.getFirstValue(key);
    }

    @Override
    public final LifecycleHandle getLifecycle() {
        // The first call creates the lifecycle registry; later calls return that same instance.
        androidx.lifecycle.a registry = this.lifecycleRegistry;
        if (registry != null) {
            return registry;
        }
        androidx.lifecycle.a newRegistry = new androidx.lifecycle.a(this, false);
        this.lifecycleRegistry = newRegistry;
        return newRegistry;
    }

    @Override
    public final StateRegistry getSavedStateRegistry() {
        SavedStateBundler savedStateBundler = this.savedStateController;
        // Without a saved Bundle the controller is first made here and restored with null; the
        // cached controller's registry is returned from then on.
        if (savedStateBundler == null) {
            savedStateBundler = new SavedStateBundler(new SavedStateRestarter(this, new DispatchingThunk(24, this)));
            this.savedStateController = savedStateBundler;
            savedStateBundler.performRestore(null);
        }
        return savedStateBundler.registry;
    }
}
