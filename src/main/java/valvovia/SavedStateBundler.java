/*
 * Saves and restores component state in an Android Bundle under one fixed key, keeping its
 * bookkeeping on the shared SavedStateRestarter. performRestore stores the nested bundle found
 * under that key as restoredState. performSave merges restoredState with fresh bundles from each
 * registered provider. The StateRegistry is built over the same restarter.
 */
package valvovia;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class SavedStateBundler {
    public final StateRegistry registry;
    public final SavedStateRestarter restarter;

    public SavedStateBundler(SavedStateRestarter savedStateRestarter) {
        this.restarter = savedStateRestarter;
        this.registry = new StateRegistry(savedStateRestarter);
    }

    /**
     * Attaches the restarter first if needed. Restoring once the owner has reached STARTED
     * throws; a second restore is reported and leaves the state untouched.
     */
    public final void performRestore(Bundle bundle) {
        SavedStateRestarter restarter = this.restarter;
        LifecycleOwner lifecycleOwner = restarter.owner;
        if (!restarter.attached) {
            restarter.performAttach();
        }
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(LifecycleState.STARTED)) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + lifecycleOwner.getLifecycle().getCurrentState());
        }
        if (restarter.restored) {
            ErrorReporter2.warn("SavedStateRegistry was already restored.");
            return;
        }
        // Stays null when no bundle is given or the key is absent. That still counts as a
        // completed restore.
        Bundle bundle2 = null;
        if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
            bundle2 = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (bundle2 == null) {
                // A key that is present but whose value getBundle cannot return as a Bundle is
                // treated as an error, not as absent.
                ComposeHelpers3.throwMissingSavedState("androidx.lifecycle.BundlableSavedStateRegistry.key");
                throw null;
            }
        }
        restarter.restoredState = bundle2;
        restarter.restored = true;
    }

    public final void performSave(Bundle bundle) {
        // A null target bundle fails here with NullPointerException.
        bundle.getClass();
        SavedStateRestarter restarter = this.restarter;
        BundleDefaults.INSTANCE.getClass();
        Bundle saved = BundleUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
        Bundle restoredState = restarter.restoredState;
        if (restoredState != null) {
            // Restored entries go in first, so a provider saving under the same key replaces them.
            saved.putAll(restoredState);
        }
        // Each provider's saveState runs while restarter.lock is held, and its bundle is stored
        // under that provider's key.
        synchronized (restarter.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) restarter.components.entrySet()) {
                String key = (String) entry.getKey();
                Bundle state = ((SavedStateProvider) entry.getValue()).saveState();
                key.getClass();
                saved.putBundle(key, state);
            }
        }
        // When neither restored state nor any provider produced entries, the key is not added to
        // the outer bundle at all.
        if (!saved.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", saved);
        }
    }
}
