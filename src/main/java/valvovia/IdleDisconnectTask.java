/*
 * Delayed task with two behaviours chosen by kind: 0 drops an idle service connection, any other
 * value only logs a warning that tasks have waited long in the queue.
 */
package valvovia;

public final class IdleDisconnectTask extends DelayedTask {
    public final int kind;
    public final ServiceConnectionManager service;

    public IdleDisconnectTask(final ServiceConnectionManager service, final TaskHost taskHost, final int kind) {
        super(taskHost);
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void execute() {
        final int kind = this.kind;
        final ServiceConnectionManager service = this.service;
        switch (kind) {
            case 0: {
                // Must run on the worker thread; disconnects only while connected, so a late run
                // after a disconnect does nothing.
                service.checkOnWorkerThread();
                if (service.isConnected()) {
                    MeasurementLog logger = ((MeasurementCore) service.core).logger;
                    // The logger is checked for initialization before either log call.
                    MeasurementCore.checkInitialized(logger);
                    logger.verboseLog.log("Inactivity, disconnecting from the service");
                    service.disconnect();
                }
                return;
            }
            default: {
                MeasurementLog logger = ((MeasurementCore) service.core).logger;
                MeasurementCore.checkInitialized(logger);
                logger.warnLog.log("Tasks have been queued for a long time");
                return;
            }
        }
    }
}
