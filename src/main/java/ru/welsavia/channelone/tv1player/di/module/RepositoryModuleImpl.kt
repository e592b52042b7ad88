/*
 * Holds a module list and a provider map, but registers no providers.
 */
package ru.welsavia.channelone.tv1player.di.module

import kotlin.reflect.KClass

class RepositoryModuleImpl() : RepositoryModule, DiModule {
    lateinit var modules: List<DiModule>
    val providers = mutableMapOf<KClass<*>, () -> Any>()
}
