/*
 * Reacts to each playback position update and decides whether a midroll preload should start.
 * Progress is the position plus the stream's timestampOffsetMs. It is written into the statistic
 * tracker's mustache values together with bitrate and DRM values, and passed to the ad bracket
 * resolver and the TVIS SDK. The when block is a chain of guards checked in order. Only when every
 * guard passes and injections exist does it take the first injection by startTimestampMs whose
 * window holds the progress. The job it gets back is stored in advertJob, which later calls treat
 * as an advert in progress.
 */
package ru.welsavia.channelone.tv1player.player

import com.google.android.exoplayer2.Format

import ru.welsavia.channelone.tv1player.url.Mustache
import ru.welsavia.channelone.tv1player.util.Loggi

class MetadataChangeListener(
    private val player: ModernValvoroTVPlayer,
    private val usingAdInjections: Boolean
) : VideoPlayer.OnMetadataChangeListener {
    override fun onMetadataChanged(position: Long) {
        // A negative position sends -1 to the bracket resolver and returns early, so
        // lastMidrollTimeMs keeps its previous value.
        if (position < 0) {
            player.adBracketResolver.updatePosition(-1)
            return
        } else {
            val progressMs = position + player.playerDataSource.streamEntry.timestampOffsetMs
            // Timestamps are published only for positive progress; e.g. 125_400 ms gives
            // STREAM_TS_MSEC "125400" and STREAM_TS "125".
            player.statisticTracker?.takeIf { progressMs > 0 }?.run {
                mustacheResolver.values[Mustache.STREAM_TS_MSEC] = progressMs.toString()
                mustacheResolver.values[Mustache.STREAM_TS] = (progressMs / 1000).toString()
            }
            player.statisticTracker?.let {
                val format: Format? = player.mVideoPlayer.exoPlayer?.videoFormat
                // Bitrate is shown in thousands and is 0 when there is no video format; e.g.
                // 2_500_000 becomes "2500".
                val bitrate: Int = (format?.bitrate ?: 0) / 1000
                it.mustacheResolver.values[Mustache.BITRATE] = bitrate.toString()
            }
            player.playerDataSource.drmInfo?.let {
                it.systemName?.let { name ->
                    player.statisticTracker?.mustacheResolver?.values?.put(Mustache.DRM_SYSTEM_NAME, name)
                    player.statisticTracker?.mustacheResolver?.values?.put(Mustache.DRM, "1")
                }
            }
            if (player.mVideoPlayer.contentType == VideoPlayer.ContentType.MAIN) {
                // Only main content moves contentStartTimeMs, to wall clock minus progress; e.g.
                // now 10_000_000 with progress 4_000_000 gives 6_000_000.
                player.contentStartTimeMs =
                    System.currentTimeMillis() - progressMs
            }

            player.adBracketResolver.updatePosition(position)

            player.tvisSdk?.updateTimestamp(progressMs)
            when {
                progressMs == 0L -> {
                    Loggi.v("broadcastTimestampMs == 0L")
                }
                System.currentTimeMillis() - player.contentStartTimeMs <=
                    player.lastMidrollBroadcastTimestampMs + player.playerDataSource.midrollTimeoutMs -> {
                    Loggi.v("isMidrollTimeout()")
                }
                !usingAdInjections -> {
                    Loggi.v("!isUsingAdInjections")
                }
                player.lastAdSlotEndTimestamp >= progressMs -> {
                    Loggi.v("lastAdSlotEndTimestamp >= broadcastTimestampMs")
                }
                !player.isAdsAllowedFromEpg() -> {
                    Loggi.v("!isAdsAllowedFromEpg()")
                }
                player.tvisSdk?.isPlayingNow == true -> {
                    Loggi.v("isTvisPlayingNow()")
                }
                player.advertJob != null -> {
                    Loggi.v("isAdvertPlayingNow()")
                }
                player.adInjections.isNotEmpty() -> {
                    Loggi.v("Try take")
                    val preloadMidrollIntervalSec = player.preloadMidrollIntervalSec
                    Loggi.v("preloadMidrollIntervalSec: $preloadMidrollIntervalSec")
                    val midrollStart = player.adInjections.sortedBy { it.startTimestampMs }.find {
                        // An injection matches when progress lies in [startTime minus preload
                        // seconds, endTime); e.g. startTime 60_000 with a 10 s preload accepts
                        // progress from 50_000 up to just before endTime.
                        !(it.startTime - preloadMidrollIntervalSec * 1000L > progressMs || progressMs >= it.endTime)
                    }

                    midrollStart?.run {
                        player.advertJob = player.windupPreloadMidRoll(duration, midrollStart, progressMs)
                    }
                }
                else -> {
                    Loggi.v("mAdInjections.isEmpty()")
                }
            }
        }
        player.lastMidrollTimeMs = position
    }

}
