/*
 * A contract for a source that supplies an ad's view plus, as deferred asynchronous results, its
 * content and its AdMeta; the view type must be both an Android View and an AdView.
 */
package ru.valvoro.tvis.interfaces

import android.view.View

import kotlinx.coroutines.Deferred

import ru.valvoro.tvis.adstate.AdMeta

interface AdContentProvider<T> where T : View, T : AdView {
    fun getView(): T?

    suspend fun getContentAsync(): Deferred<Any>?

    suspend fun getMetaAsync(): Deferred<AdMeta>?
}
