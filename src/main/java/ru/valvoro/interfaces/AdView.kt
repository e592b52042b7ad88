/*
 * Sets out what an SDK ad view provides: a StateFlow of its state, requesting and controlling
 * playback, lifecycle callbacks, settings, and metadata getters. The default hitUrl prepares a
 * tracking URL by adding query params, resolving brackets and stripping leftover placeholders. It
 * then sends the URL through NetworkManager on the IO dispatcher. The metadata and preparation
 * members default to null, zero or no action, so implementations override only what they support.
 */
package ru.valvoro.interfaces

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.extensions.addQueryParams
import ru.valvoro.extensions.resolveBrackets
import ru.valvoro.extensions.stripPlaceholders
import ru.valvoro.models.AdViewState

/**
* Интерфейс отрисовочной части сдк
*
*
* */
interface AdView {
    /**
     * As a StateFlow, it always holds a current value, and new collectors receive it first.
     */
    val state: StateFlow<AdViewState>

    suspend fun requestAd(): Any?
    suspend fun prepareAdUrl(): Any?
    suspend fun hitUrl(
        url: Uri,
        settings: VastSettings?,
        handler: ((Boolean, String, Int, Throwable?) -> Unit)? = null
    ) {
        // fill in query params and brackets, then drop any placeholders left unresolved
        val preparedUri = Uri.parse(
            url.toString()
                .addQueryParams(settings?.customParams)
                .resolveBrackets(settings?.extraParams)
                .stripPlaceholders()
        )
        // The handler gets NetworkManager's success flag, URL, code and cause unchanged. Without a
        // handler, the outcome is dropped.
        withContext(Dispatchers.IO) {
            NetworkManager.requestUrl(preparedUri, settings?.httpClientSettings) { isSuccess, adTrackingUrl, code, cause ->
                handler?.invoke(isSuccess, adTrackingUrl, code, cause)
            }
        }

    }
    /**
     * Each implementation supplies its own cleanup, since there is no default.
     */
    fun release()
    suspend fun skipAd(): Any?
    suspend fun resumeAd(): Any?
    suspend fun pauseAd(): Any?
    suspend fun seekAd(positionMs: Long, totalDurationMs: Int): Any?

    suspend fun getPosition(): Int?
    suspend fun getAdId(): String?
    suspend fun startPlayback(): Unit?
    suspend fun onAdStarted(): Any?
    suspend fun onAdCompleted(): Any?
    suspend fun onAdError(): Any?

    suspend fun applySettings(adSettingsV2: Any?, settings: AdSettings): Unit?

    // The members below have defaults, so each kind of ad view overrides only what it supports.

    /** The views that play this ad, in order; a single creative is its own only view. */
    suspend fun getAdViews(): List<AdView?> = listOf(this)

    /**
     * The default ignores both the data and the settings.
     */
    suspend fun prepare(data: Any?, settings: AdSettings) {}

    suspend fun preparePlayback() {}

    suspend fun play(position: Long, index: Int) {}

    suspend fun stopAd() {}

    suspend fun getIsAdPod(): Boolean? = null

    suspend fun getCreativeMimetype(): String? = null

    suspend fun getCreativeURL(): String? = null

    suspend fun getErid(): String? = null

    suspend fun getVastURL(): String? = null

    suspend fun getVastUrl(): String? = null

    suspend fun getCreativeBannerId(): String? = null

    suspend fun getBannerId(): String? = null

    suspend fun getAdContent(): Any? = null

    suspend fun getAdParameters(): Any? = null

    /**
     * Both time getters return 0 for views that do not override them.
     */
    suspend fun getAdRemainingTime(): Int = 0

    suspend fun getAdDuration(): Int = 0
}
