/*
 * ThreadFactory whose kind picks the library helper that builds each thread: 0 uses
 * Experiment.Companion.b, 1 uses SegmentDownloader.a, any other value Session.a; the runnable is
 * passed straight through and their thread is returned.
 */
package valvovia;

import com.npaw.analytics.product.experiments.Experiment;
import com.npaw.analytics.session.Session;
import com.npaw.balancer.providers.p2p.SegmentDownloader;

import java.util.concurrent.ThreadFactory;

public final class ExecutorThreadFactory implements ThreadFactory {

    public final int kind;

    public ExecutorThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0:
                return Experiment.Companion.b(runnable);
            case 1:
                return SegmentDownloader.a(runnable);
            default:
                return Session.a(runnable);
        }
    }
}
