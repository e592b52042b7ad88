/*
 * Builds a fixed set of shared services once in the constructor and holds them. These are two
 * executors from ExecutorFactory, one created with false and one with true, the default dispatcher
 * as clock, and a provider taken from the given dependencies. It also creates several helper
 * objects.
 */
package valvovia;

import java.util.concurrent.ExecutorService;

public final class ServiceContainer {
    public final ExecutorService ioExecutor;
    public final WorkerContext clock;
    public final ComponentHolder store;
    public final FlowMapper2 provider;
    public final MultiTypeHelper registry;
    public final ExecutorService singleExecutor;
    public final ClockSource cache;

    public ServiceContainer(MutationGuard serviceDeps) {
        ExecutorService ioExecutor = ExecutorFactory.createDefaultExecutor(false);
        WorkerContext clock = DefaultDispatchers.DEFAULT;
        ExecutorService singleExecutor = ExecutorFactory.createDefaultExecutor(true);
        FlowMapper2 provider = (FlowMapper2) serviceDeps.provider;
        // When serviceDeps has no provider, OneTimeEventWorkerFactory.nullFactory is used instead.
        if (provider == null) {
            provider = OneTimeEventWorkerFactory.nullFactory;
        }
        ClockSource cache = new ClockSource(19);
        this.ioExecutor = ioExecutor;
        this.clock = clock;
        this.singleExecutor = singleExecutor;
        this.provider = provider;
        this.cache = cache;
        this.store = new ComponentHolder(0);
        this.registry = new MultiTypeHelper(26);
    }
}
