/*
 * A background task that flushes its FileLogger when kind is 0. Any other kind only calls getClass
 * on the logger, which throws NullPointerException if the logger is null and otherwise does
 * nothing.
 */
package valvovia;

public final class FlushTask implements BackgroundTask {
    public final int kind;
    public final FileLogger target;

    public FlushTask(FileLogger holder, int i) {
        this.kind = i;
        this.target = holder;
    }

    @Override
    public final void run() {
        int i = this.kind;
        FileLogger fileLogger = this.target;
        switch (i) {
            case 0:
                fileLogger.flush();
                break;
            default:
                fileLogger.getClass();
                break;
        }
    }
}
