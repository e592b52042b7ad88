/*
 * A Runnable that calls one of three TaskHost static methods on the stored host, chosen by action:
 * 0 calls the primary method and 1 the secondary.
 */
package valvovia;

public final class MultiActionRunnable implements Runnable {
    public final int action;
    public final yads.TaskHost target;

    public MultiActionRunnable(yads.TaskHost host, int i) {
        this.action = i;
        this.target = host;
    }

    @Override
    public final void run() {
        int i = this.action;
        yads.TaskHost host = this.target;
        switch (i) {
            case 0:
                yads.TaskHost.runPrimary(host);
                return;
            case 1:
                yads.TaskHost.runSecondary(host);
                return;
            // Any other value, including a negative one, calls the fallback.
            default:
                yads.TaskHost.runFallback(host);
                return;
        }
    }
}
