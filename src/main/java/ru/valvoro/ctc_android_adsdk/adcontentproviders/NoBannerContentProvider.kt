/*
 * Stands in when nothing can be drawn: getView returns null, and content and meta are the
 * NoBannerMeta dataPromise and metaPromise values.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.view.View
import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.interfaces.adstate.NoBannerMeta

/**
 * Провайдер контета, когда мы не можем ничего отрисовать.
 *
 */
object NoBannerContentProvider : AdContentProvider {
    override fun getView(): View? = null
    override suspend fun awaitContent() = NoBannerMeta.dataPromise
    override suspend fun awaitAdMeta() = NoBannerMeta.metaPromise
}
