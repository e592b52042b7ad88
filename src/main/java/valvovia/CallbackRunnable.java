/*
 * Runnable that later calls one of three methods on a yads.fl2 object, picking the method by the
 * kind fixed at construction.
 */
package valvovia;

public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final yads.fl2 callback;

    public CallbackRunnable(yads.fl2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        yads.fl2 callback = this.callback;
        // Kind 0 calls g and kind 1 calls e. Any other value, negative ones included, falls
        // through to f.
        switch (kind) {
            case 0:
                callback.g();
                break;
            case 1:
                callback.e();
                break;
            default:
                callback.f();
                break;
        }
    }
}
