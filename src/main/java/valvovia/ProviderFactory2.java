/*
 * Provider that builds a new ServiceImpl on every get, combining the module's config with a
 * client, a coroutine context and a scheduler pulled from three other providers.
 */
package valvovia;

import kotlin.coroutines.CoroutineContext;

public final class ProviderFactory2 implements DependencyProvider {
    public final ModuleState module;
    public final DependencyProvider provider;
    public final DependencyProvider coroutineContextProvider;
    public final DependencyProvider dispatcherProvider;

    public ProviderFactory2(ModuleState moduleState, DependencyProvider provider, DependencyProvider coroutineContextProvider, DependencyProvider dispatcherProvider) {
        this.module = moduleState;
        this.provider = provider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        // Each dependency is fetched fresh on every call; a provider that returns the wrong type
        // fails here with ClassCastException before ServiceImpl is constructed.
        ServiceConfig config = (ServiceConfig) this.module.config;
        ServiceClient client = (ServiceClient) this.provider.get();
        CoroutineContext context = (CoroutineContext) this.coroutineContextProvider.get();
        ServiceScheduler scheduler = (ServiceScheduler) this.dispatcherProvider.get();
        return new ServiceImpl(config, client, context, scheduler);
    }
}
