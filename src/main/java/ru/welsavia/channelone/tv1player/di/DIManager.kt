package ru.welsavia.channelone.tv1player.di

import kotlin.reflect.KClass

/**
 * Shared registry keyed by class; module providers read it lazily, so entries must exist before
 * first use.
 */
object DIManager {
    val providers = mutableMapOf<KClass<*>, Lazy<*>>()

    /**
     * Registers an already built component under its interface; a later call for the same
     * interface replaces it.
     */
    fun addComponentProviders(componentClass: Class<*>, component: Any) {
        providers[componentClass.kotlin] = lazyOf(component)
    }

    /**
     * The component registered under T; throws NoSuchElementException when none was registered.
     */
    inline fun <reified T : Any> requireComponent(): T = providers.getValue(T::class).value as T
}
