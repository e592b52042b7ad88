package ru.valvoro.interfaces

import android.view.View
import kotlinx.coroutines.Deferred
import ru.valvoro.interfaces.adstate.AdMeta

/**
 * T must be both an Android View and an AdView.
 */
internal interface AdContentProvider<T> where T : View, T : AdView {

    val view: T?

    suspend fun awaitContent(): Deferred<Any?>?
    suspend fun awaitAdMeta(): Deferred<AdMeta?>?
}
