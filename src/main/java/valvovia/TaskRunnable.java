/*
 * Runnable that calls b() on the wrapped target when run. Every mode value leads to the same
 * single call.
 */
package valvovia;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final com.google.android.exoplayer2.source.rtsp.f target;

    public TaskRunnable(com.google.android.exoplayer2.source.rtsp.f target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.b();
                return;
            default:
                this.target.b();
                return;
        }
    }
}
