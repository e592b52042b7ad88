/*
 * Provides an ObserverEntry whose isEnabled always returns true, passing its source and observer
 * straight to the superclass.
 */
package valvovia;

public final class LifecycleAwareState extends ObserverEntry
{
    @Override
    public final boolean isEnabled() {
        return true;
    }
    
    public LifecycleAwareState(final androidx.lifecycle.b source, final StateObserver observer) {
        super(source, observer);
    }
}
