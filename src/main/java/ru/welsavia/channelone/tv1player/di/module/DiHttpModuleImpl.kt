/*
 * Resolves an HTTP service through a chain of providers. The base URL is the String registered in
 * DIManager, and each OkHttpClient request creates a new client. Retrofit is built from those two,
 * and ValvoroHttpService is created from Retrofit. Nothing is cached, so every service request
 * builds a fresh client and Retrofit instance.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.util.Log
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.di.DIManager
import ru.welsavia.channelone.tv1player.http.ValvoroHttpService

class DiHttpModuleImpl: DiHttpModule, DiModule {
    lateinit var modules: List<DiModule>
    val providers = mutableMapOf<KClass<*>, () -> Any>()

    init {
        providers[String::class] = {
            DIManager.providers.getValue(String::class).value as String
        }
        providers[OkHttpClient::class] = {
            OkHttpClient()
        }
        // Retrofit's baseUrl rejects a string it cannot parse as a URL with
        // IllegalArgumentException, so the String registered in DIManager must be a valid base
        // URL.
        providers[Retrofit::class] = {
            Retrofit.Builder()
                .client(getProvider(OkHttpClient::class)())
                .baseUrl(getProvider(String::class)())
                .build()
        }
        providers[ValvoroHttpService::class] = {
            getProvider(Retrofit::class)().create(ValvoroHttpService::class.java)
        }

    }

    // Returns the provider registered for the class, fails if there is none
    fun <T : Any> getProvider(clazz: KClass<T>): () -> T {
        Log.d(
            "DI",
            "getProvider запрашивает: ${clazz.simpleName}. Доступные провайдеры: " +
                providers.keys.joinToString { it.simpleName.toString() }
        )
        @Suppress("UNCHECKED_CAST")
        val provider = providers[clazz] as? () -> T
        return provider ?: throw IllegalArgumentException("No provider for ${clazz.simpleName}")
    }

}
