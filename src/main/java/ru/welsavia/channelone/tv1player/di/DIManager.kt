package ru.welsavia.channelone.tv1player.di

import kotlin.reflect.KClass

/**
 * Shared registry keyed by class; module providers read it lazily, so entries must exist before
 * first use.
 */
object DIManager {
    val providers = mutableMapOf<KClass<*>, Lazy<*>>()
}
