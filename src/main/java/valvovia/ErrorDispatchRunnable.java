/*
 * Delivers one captured exception to a yads.ErrorListener on whatever thread runs it: kind 0 calls
 * notifyError, any other kind calls notifyFailure.
 */
package valvovia;

public final class ErrorDispatchRunnable implements Runnable {
    public final yads.ErrorListener delegate;
    public final Exception error;
    public final int kind;

    public ErrorDispatchRunnable(yads.ErrorListener listener, Exception error, int kind) {
        this.kind = kind;
        this.delegate = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        if (kind != 0) {
            delegate.notifyFailure(error);
        } else {
            delegate.notifyError(error);
        }
    }
}
