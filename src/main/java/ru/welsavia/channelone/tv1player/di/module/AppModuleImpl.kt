/*
 * Maps ValvoroSDK, Context and VideoPlayer to lambdas that fetch the instance registered in
 * DIManager, and hands those lambdas out through getProvider. The lookup runs only when a lambda
 * is invoked, so DIManager may be filled after this module is built.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.content.Context
import android.util.Log
import kotlin.reflect.KClass
import ru.welsavia.channelone.tv1player.ValvoroSDK
import ru.welsavia.channelone.tv1player.di.DIManager
import ru.welsavia.channelone.tv1player.ui.VideoPlayer

class AppModuleImpl(
) : AppModule, DiModule {
    lateinit var modules: List<DiModule>
    val providers = mutableMapOf<KClass<*>, () -> Any>()


    init {
        providers[ValvoroSDK::class] = {
            DIManager.providers.getValue(ValvoroSDK::class).value as ValvoroSDK
        }
        providers[Context::class] = {
            DIManager.providers.getValue(Context::class).value as Context
        }
        providers[VideoPlayer::class] = {
            DIManager.providers.getValue(VideoPlayer::class).value as VideoPlayer
        }

    }

    // Returns the provider registered for the class, fails if there is none
    fun <T : Any> getProvider(clazz: KClass<T>): () -> T {
        Log.d(
            "DI",
            "getProvider запрашивает: ${clazz.simpleName}. Доступные провайдеры: " +
                providers.keys.joinToString { it.simpleName.toString() }
        )
        // Because of erasure the cast is unchecked: it yields null only when the class has no
        // entry, and a mismatched type would fail later at the caller.
        @Suppress("UNCHECKED_CAST")
        val provider = providers[clazz] as? () -> T
        return provider ?: throw IllegalArgumentException("No provider for ${clazz.simpleName}")
    }

}
