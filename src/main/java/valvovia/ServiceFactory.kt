/*
 * Function object that builds one service from a ServiceContainer, chosen by kind. Kinds 0 and 4
 * wrap the OkHttpClient from the HttpModule, and kinds 1 and 3 wrap the Context from the
 * ContextModule. Kind 2 wraps a ServiceDependency resolved through the owner itself. Any other
 * kind returns a ComponentHolder that is built once and then cached on the owner.
 */
package valvovia

import ru.welsavia.channelone.tv1player.di.module.HttpModule
import android.content.Context

import okhttp3.OkHttpClient

class ServiceFactory(@JvmField val owner: ServiceContainer, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val kind = this.kind
        val owner = this.owner
        when (kind) {
            0 -> {
                // first throws NoSuchElementException when no module of this type is registered.
                val module = owner.modules.first { it is HttpModule } as HttpModule
                val client = module.provider(ClassLookup.factory.keyOf(OkHttpClient::class.java)).invoke() as OkHttpClient
                return HttpClientService(client)
            }
            1 -> {
                val module = owner.modules.first { it is ContextModule } as ContextModule
                val context = module.provider(ClassLookup.factory.keyOf(Context::class.java)).invoke() as Context
                return ContextStorage(context)
            }
            2 -> {
                val dependency = owner.provider(ClassLookup.factory.keyOf(ServiceDependency::class.java)).invoke() as ServiceDependency
                return DependentService(dependency)
            }
            3 -> {
                val module = owner.modules.first { it is ContextModule } as ContextModule
                val context = module.provider(ClassLookup.factory.keyOf(Context::class.java)).invoke() as Context
                return ContextResources(context)
            }
            4 -> {
                val module = owner.modules.first { it is HttpModule } as HttpModule
                val client = module.provider(ClassLookup.factory.keyOf(OkHttpClient::class.java)).invoke() as OkHttpClient
                return HttpClientGateway(client)
            }
            else -> {
                // The first call stores the new holder in owner.cachedHolder, and later calls
                // return that same instance.
                val cached = owner.cachedHolder
                if (cached == null) {
                    val module = owner.modules.first { it is ProviderModule } as ProviderModule
                    val key = ClassLookup.factory.keyOf(ProvidedComponent::class.java)
                    // The safe cast yields null both when no provider is registered under the key
                    // and when the entry is not a function. Either case goes to throwIllegalState.
                    val provider = module.providers[key] as? () -> Any?
                    if (provider != null) {
                        val component = provider.invoke() as ProvidedComponent
                        val holder = ComponentHolder(component)
                        owner.cachedHolder = holder
                        return holder
                    }
                    ThrowHelper.throwIllegalState("No provider for ${key.displayName()}")
                    return null
                }
                return cached
            }
        }
    }
}
