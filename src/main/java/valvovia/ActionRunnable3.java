/*
 * Runs one of three actions on a RunnableTarget, chosen by kind: 0 marks the target ready, 1
 * flushes it, and any other kind removes the target from its executor's task list.
 */
package valvovia;

public final class ActionRunnable3 implements Runnable {
    public final int kind;
    public final RunnableTarget target;

    public ActionRunnable3(RunnableTarget runnableTarget, int i) {
        this.kind = i;
        this.target = runnableTarget;
    }

    @Override
    public final void run() {
        int i = this.kind;
        RunnableTarget runnableTarget = this.target;
        switch (i) {
            case 0:
                runnableTarget.ready = true;
                return;
            case 1:
                runnableTarget.flush();
                return;
            // A target already marked cancelled is left alone.
            default:
                if (!runnableTarget.cancelled) {
                    TaskScheduler taskScheduler = runnableTarget.executor;
                    taskScheduler.removeTask(runnableTarget);
                    return;
                }
                return;
        }
    }
}
