/*
 * Lets a blocking thread be interrupted when a coroutine job is cancelled. The constructor records
 * the current thread as owner; invoke, run as a cancelling handler, interrupts that thread, and
 * complete, called by the owner once its work is done, settles the race with cancellation and
 * disposes the registration handle. The two sides agree through a four-state int, 0 pending, 1
 * completed, 2 interrupting, 3 interrupted, left from 0 only by compare-and-swap.
 */
package valvovia;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobNode;
import sun.misc.Unsafe;

public final class InterruptibleWaiter extends JobNode {
    public static final long stateOffset;
    private volatile int _state$volatile;
    public DisposableHandle handle;
    public final Thread owner;

    static {
        final long objectFieldOffset;
        try {
            objectFieldOffset = UnsafeHolder.unsafe.objectFieldOffset(InterruptibleWaiter.class.getDeclaredField("_state$volatile"));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
        stateOffset = objectFieldOffset;
    }

    public InterruptibleWaiter() {
        this.owner = Thread.currentThread();
    }

    public static void failIllegalState(final int i) {
        throw new IllegalStateException(("Illegal state " + i).toString());
    }

    @Override
    public final boolean getOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable t) {
        // Only state 0 wins the race: it becomes 2, the owner is interrupted, then 3 is published;
        // states 1, 2 and 3 mean the race is already settled.
        while (true) {
            final Unsafe unsafe = UnsafeHolder.unsafe;
            final long offset = InterruptibleWaiter.stateOffset;
            final int intVolatile = unsafe.getIntVolatile(this, offset);
            if (intVolatile != 0) {
                if (intVolatile != 1 && intVolatile != 2 && intVolatile != 3) {
                    failIllegalState(intVolatile);
                    throw null;
                }
                return;
            }
            else if (unsafe.compareAndSwapInt(this, offset, intVolatile, 2)) {
                this.owner.interrupt();
                unsafe.putIntVolatile(this, offset, 3);
                return;
            }
        }
    }

    public final void complete() {
        while (true) {
            final Unsafe unsafe = UnsafeHolder.unsafe;
            final long offset = InterruptibleWaiter.stateOffset;
            final int intVolatile = unsafe.getIntVolatile(this, offset);
            // From 0 complete claims state 1 and disposes the handle; state 2 loops until invoke
            // publishes 3, so complete never returns before the interrupt has landed; on 3 the
            // interrupt flag is cleared and the handle is left undisposed.
            if (intVolatile == 0) {
                if (unsafe.compareAndSwapInt(this, offset, intVolatile, 1)) {
                    break;
                }
            }
            else if (intVolatile != 2) {
                if (intVolatile != 3) {
                    failIllegalState(intVolatile);
                    throw null;
                }
                Thread.interrupted();
                return;
            }
        }
        final DisposableHandle handle = this.handle;
        if (handle != null) {
            handle.dispose();
        }
    }

    // Rethrows a checked exception from the static initializer without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
