/*
 * Uncaught-exception handler that passes the failing thread and throwable to
 * Experiment.Companion.a.
 */
package valvovia;

import com.npaw.analytics.product.experiments.Experiment;

public final class ExperimentExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        Experiment.Companion.a(t, e);
    }
}
