package ru.valvoro.tvis.extensions

import kotlinx.coroutines.Deferred

/**
 * Values still being loaded, awaited in list order; a null entry ends the walk.
 */
typealias DelayedArray<T> = List<Deferred<T>?>
