/*
 * Supplier whose kind picks one of two behaviours over a delegate supplier. Kind 0 asks the
 * delegate for a ComponentFactory and returns the component it creates. Any other kind wraps a
 * task scheduled 10000 ms later on the delegate's executor.
 */
package valvovia;

import com.google.common.base.Supplier;

import java.util.concurrent.TimeUnit;

public final class DelegatingSupplier implements Supplier {
    public final Supplier delegate;
    public final int kind;

    public DelegatingSupplier(Supplier objectSupplier, int i) {
        this.kind = i;
        this.delegate = objectSupplier;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Supplier objectSupplier = this.delegate;
        // Each get() calls the delegate again, so nothing is cached between calls.
        switch (i) {
            case 0:
                Object measurementInstance = com.google.android.gms.internal.measurement.b.i;
                return (ManagedComponent) ((ComponentFactory) objectSupplier.get()).create();
            default:
                SchedulerHolder scheduler = (SchedulerHolder) objectSupplier.get();
                CallableTask task = new CallableTask(NullCallable.INSTANCE);
                return new ScheduledTaskHandle(task, scheduler.executor.schedule(task, 10000L, TimeUnit.MILLISECONDS));
        }
    }
}
