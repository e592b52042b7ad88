package valvovia;

/**
 * We want to avoid calling a completion handler more than once.
 * So we keep an [_invoked] flag that signals whether it had been already called.
 */
public final class OnceCompletionHandler extends AbstractJobState {

    /**
     * Offset of _invoked$volatile, used by the compare-and-swap in handleException.
     */
    public static final long invokedOffset;

    static {
        try {
            invokedOffset = UnsafeHolder.unsafe.objectFieldOffset(OnceCompletionHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    
    /**
     * Touched only through Unsafe; renaming it breaks the getDeclaredField lookup above.
     */
    @SuppressWarnings("unused")
    private volatile int _invoked$volatile;
    public final ViewModelActionAdapter handler;

    public OnceCompletionHandler(ViewModelActionAdapter handler) {
        this.handler = handler;
    }

    @Override
    public final boolean isCompleting() {
        return true;
    }

    @Override
    public final void handleException(Throwable ex) {
        // Only the caller that flips 0 to 1 runs the handler, so concurrent or repeated calls
        // invoke it at most once.
        if (UnsafeHolder.unsafe.compareAndSwapInt(this, invokedOffset, 0, 1)) {
            handler.invoke(ex);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
