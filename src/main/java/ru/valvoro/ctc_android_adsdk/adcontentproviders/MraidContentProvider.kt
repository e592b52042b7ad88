/*
 * Serves ad content given as a markup string, which must name mraid.js or contain a script tag, or
 * construction throws.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import android.content.Context
import android.view.View
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.valvoro.ctc_android_adsdk.mraid.MraidMeta
import ru.valvoro.ctc_android_adsdk.mraid.MraidView
import ru.valvoro.interfaces.AdContentProvider

/**
 * Провайдер контента из строки.
 *
 */
class MraidContentProvider(
    private val context: Context,
    private val initData: String
) : AdContentProvider {

    /**
     * Created on first access, by either getView or awaitAdMeta.
     */
    private val mraidView by lazy { MraidView(context) }

    companion object {}

    init {
        // Throws only when both checks fail, so markup with a script tag but no mraid.js reference
        // still passes.
        if (!initData.contains("mraid.js") && !initData.contains("<script")) throw Exception()
    }

    override fun getView(): View? = mraidView
    override suspend fun awaitContent() = coroutineScope { async { initData } }
    override suspend fun awaitAdMeta() = coroutineScope { async { mraidView.run { MraidMeta() } } }
}
