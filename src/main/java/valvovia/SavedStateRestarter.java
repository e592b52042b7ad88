/*
 * Tracks saved-state setup for a lifecycle owner. attach must run once, while the owner's
 * lifecycle is still INITIALIZED. It invokes the restarter and then registers an observer that
 * holds this object.
 */
package valvovia;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRestarter
{
    public final Converters components;
    public boolean enabled;
    public final SavedStateHost owner;
    public final RestartAction restarter;
    public Bundle savedState;
    /**
     * LinkedHashMap keeps the providers in insertion order.
     */
    public final LinkedHashMap providers;
    public boolean attached;
    public boolean restored;

    public SavedStateRestarter(SavedStateHost owner, RestartAction restarter) {
        this.owner = owner;
        this.restarter = restarter;
        this.components = new Converters(18);
        this.providers = new LinkedHashMap();
        this.enabled = true;
    }

    /**
     * Calls made outside INITIALIZED, or after a successful attach, are passed to
     * reportIllegalState and do not repeat the restart. attached is set only after the observer
     * has been added.
     */
    public final void attach() {
        LifecycleHost lifecycleHost = this.owner;
        if (lifecycleHost.getLifecycle().getCurrentState() == LifecycleState.INITIALIZED) {
            if (!this.attached) {
                this.restarter.invoke();
                lifecycleHost.getLifecycle().addObserver(new RegistryObserver(2, this));
                this.attached = true;
                return;
            }
            ErrorReporter2.reportIllegalState("SavedStateRegistry was already attached.");
            return;
        }
        ErrorReporter2.reportIllegalState("Restarter must be created only during owner's initialization stage");
    }
}
