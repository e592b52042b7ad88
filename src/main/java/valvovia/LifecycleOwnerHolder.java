/*
 * Adapts a supplied Lifecycle into a LifecycleOwner: getLifecycle returns the object given at
 * construction, with no registry of its own.
 */
package valvovia;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerHolder implements LifecycleOwner {
    public final Lifecycle lifecycleRegistry;

    public LifecycleOwnerHolder(Lifecycle lifecycle) {
        this.lifecycleRegistry = lifecycle;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
