/*
 * Holds the process-wide ServiceProvider. During class initialisation it installs a
 * DefaultServiceProvider into the shared atomic reference only if none is set yet.
 */
package valvovia;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ProviderHolder3 {
    public static final ServiceProvider instance;

    static {
        AtomicReference atomicReference = ServiceProvider.INSTANCE_REF;
        DefaultServiceProvider provider = new DefaultServiceProvider();
        // Install the default provider unless another one was set first
        while (true) {
            // compareAndSet fails only when a value is already present, so the loop normally ends
            // at its first or second check.
            if (atomicReference.compareAndSet(null, provider)) {
                break;
            } else if (atomicReference.get() != null) {
                break;
            }
        }
        // Reads back whichever provider is present, which may have been installed elsewhere rather
        // than the default created here.
        instance = (ServiceProvider) ServiceProvider.INSTANCE_REF.get();
    }
}
