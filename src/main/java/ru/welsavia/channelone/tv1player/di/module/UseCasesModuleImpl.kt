/*
 * Maps five classes to lambdas that read the matching instance from DIManager, and hands those
 * lambdas out through getProvider. The lambdas do the lookup when invoked, not when this module is
 * built. Each class must therefore be registered in DIManager before its provider is called;
 * otherwise getValue throws NoSuchElementException.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.util.Log
import kotlin.reflect.KClass
import ru.welsavia.channelone.tv1player.di.DIManager
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.PreferencesHelper

class UseCasesModuleImpl(
) : UseCasesModule, DiModule {
    lateinit var modules: List<DiModule>
    val providers = mutableMapOf<KClass<*>, () -> Any>()
    init {
        providers[ApiMustacheResolver::class] = {
            DIManager.providers.getValue(ApiMustacheResolver::class).value as ApiMustacheResolver
        }
        providers[ConfigParser::class] = {
            DIManager.providers.getValue(ConfigParser::class).value as ConfigParser
        }
        providers[PreferencesHelper::class] = {
            DIManager.providers.getValue(PreferencesHelper::class).value as PreferencesHelper
        }
        providers[TimeCountsResolver::class] = {
            DIManager.providers.getValue(TimeCountsResolver::class).value as TimeCountsResolver
        }
        providers[StatisticTrackerManager::class] = {
            DIManager.providers.getValue(StatisticTrackerManager::class).value as StatisticTrackerManager
        }

    }

    // Returns the provider registered for the class, fails if there is none
    fun <T : Any> getProvider(clazz: KClass<T>): () -> T {
        // On every call, logs at debug level under tag DI the requested class name and the names
        // of all registered keys, before the lookup.
        Log.d(
            "DI",
            "getProvider запрашивает: ${clazz.simpleName}. Доступные провайдеры: " +
                providers.keys.joinToString { it.simpleName.toString() }
        )
        // The unchecked cast returns null only for an absent key, which then becomes an
        // IllegalArgumentException naming the class.
        @Suppress("UNCHECKED_CAST")
        val provider = providers[clazz] as? () -> T
        return provider ?: throw IllegalArgumentException("No provider for ${clazz.simpleName}")
    }

}
