package valvovia;

/**
 * A cancellation callback that can drop what it holds. Written from its subclass
 * (ContinuationCanceller): onCancellation runs when the work is cancelled, clearReferences lets go
 * of the continuation and callback once they are no longer needed.
 */
public abstract class CancelHandler {
    public abstract void clearReferences();

    public abstract void onCancellation(Throwable th);
}
