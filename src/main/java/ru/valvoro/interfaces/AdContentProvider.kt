package ru.valvoro.interfaces

import android.view.View
import kotlinx.coroutines.Deferred
import ru.valvoro.interfaces.adstate.AdMeta

/**
 * The view it gives is both an Android View and an AdView.
 */
interface AdContentProvider {

    fun getView(): View?

    suspend fun awaitContent(): Deferred<Any?>?
    suspend fun awaitAdMeta(): Deferred<AdMeta?>?
}
