/*
 * Exceptional completion that carries a volatile resumed flag. The flag's field offset is looked
 * up once through Unsafe when the class loads, and any lookup failure is rethrown unchanged.
 */
package valvovia;

import kotlinx.coroutines.CompletedExceptionally;

public final class ResumableCancellation extends CompletedExceptionally {
    private volatile int _resumed$volatile;
    public static final long resumedOffset;

    static {
        try {
            resumedOffset = UnsafeHolder.unsafe.objectFieldOffset(ResumableCancellation.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public ResumableCancellation(Throwable cause, boolean handled) {
        super(cause, handled);
    }

    /**
     * Rethrows any Throwable unchecked: the cast to T is erased, so checked exceptions pass
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
