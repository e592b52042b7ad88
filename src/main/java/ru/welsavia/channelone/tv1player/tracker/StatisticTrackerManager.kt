/*
 * Declares the contract for statistics tracking. It has lifecycle calls (start, stop, reset),
 * setters for per-session values such as mode, EPG id, PiP and fullscreen state, and reporters for
 * API, parse and stream errors. getTracker exposes the current tracker, which may be null, for
 * callers that need it directly.
 */
package ru.welsavia.channelone.tv1player.tracker

import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.exceptions.StreamException
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker

interface StatisticTrackerManager {

    fun reset()

    fun setEpgId(epgId: String)

    fun setMode(mode: String)

    fun setSubtitlesEnabled(enabled: Boolean)

    fun setPip(pip: Boolean)

    fun trackApiError(httpCode: Int, apiUrl: String?, throwable: Throwable?)

    fun trackError(message: String, exception: StreamException, errorCode: String, errorId: ErrorId?)

    fun setStreamPathParams(params: String?)

    fun setOrbitTrackingData(orbitTrackingData: OrbitTrackingData)

    fun trackParseError(apiUrl: String?, throwable: Throwable?)

    fun setAdvId(advId: String?)

    fun setSdkConfigUrl(sdkConfigUrl: String)

    fun setEpgProvider(provider: EpgProvider?)

    fun getTracker(): ValvoroStatisticTracker?

    fun setFullscreenMode(isFullscreen: Boolean)

    fun start(playerConfiguration: PlayerConfiguration)

    fun stop()
}
