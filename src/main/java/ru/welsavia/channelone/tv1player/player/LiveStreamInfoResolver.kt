/*
 * Turns balancer data for live, DVR and VOD into three ordered queues of playable sources. The
 * queue order comes from the source-type order matched to the data's geo, or from the main order.
 * MappedStreamInfo wraps each queue and hands out its head several times before moving on, so a
 * caller retries one URL and then falls through to the next. The init block builds the queues, and
 * updateStreamInfo rebuilds all three and resets every retry count.
 */
package ru.welsavia.channelone.tv1player.player

import android.util.Log

import java.util.LinkedList

import ru.welsavia.channelone.tv1player.api.model.SrcOrder
import ru.welsavia.channelone.tv1player.exceptions.EmptyUrlsQueueException
import ru.welsavia.channelone.tv1player.player.model.BalancerData
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.player.model.VideoType
import ru.welsavia.channelone.tv1player.util.Loggi

class LiveStreamInfoResolver @JvmOverloads constructor(
    private val liveStreamInfo: LiveStreamInfo,
    private val srcOrder: SrcOrder,
    private val maxTriesForOneUrl: Int,
    private val timeoutMs: Int,
) {
    /**
     * Data-class equality covers only the queue and the retry limit, not tryCount.
     */
    data class MappedStreamInfo(val urlsQueue: LinkedList<SourceInfo>, private val maxTriesForOneUrl: Int) {

        /**
         * Counts the hand-outs of the current head, starting at 1.
         */
        private var tryCount: Int = 1

        fun nextSource(): SourceInfo {
            Log.d("MappedStreamInfo", "${urlsQueue.size}")
            // An empty queue, including one just emptied by poll, makes every call throw.
            if (urlsQueue.isEmpty()) throw EmptyUrlsQueueException("Stream error - urls queue is empty")
            // With maxTriesForOneUrl 3, calls return A, A, then A again while removing it; the
            // fourth call returns B. With a limit of 1 or less, every call removes its head.
            return if (tryCount < maxTriesForOneUrl) {
                tryCount++
                urlsQueue.peek()
            } else {
                tryCount = 1
                urlsQueue.poll()
            }.also {
                Loggi.d(this.javaClass.simpleName, "$it")
            }
        }
    }

    /**
     * These always hold values after construction because the init block assigns them: primary for
     * live, secondary for DVR, tertiary for VOD.
     */
    lateinit var primaryStreamInfo: MappedStreamInfo
    lateinit var secondaryStreamInfo: MappedStreamInfo
    lateinit var tertiaryStreamInfo: MappedStreamInfo

    init {
        updateStreamInfo(liveStreamInfo)
    }

    fun updateStreamInfo(newLiveStreamInfo: LiveStreamInfo) {
        // A missing field falls back to the constructor's info, not to the previous update.
        val live = newLiveStreamInfo.live ?: liveStreamInfo.live
        val dvr = newLiveStreamInfo.dvr ?: liveStreamInfo.dvr
        val vod = newLiveStreamInfo.vod ?: liveStreamInfo.vod
        // Fresh wrappers discard the old queues and restart the try count at 1.
        primaryStreamInfo =
            MappedStreamInfo(buildSourceQueue(live), maxTriesForOneUrl)
        secondaryStreamInfo =
            MappedStreamInfo(buildSourceQueue(dvr), maxTriesForOneUrl)
        tertiaryStreamInfo =
            MappedStreamInfo(buildSourceQueue(vod), maxTriesForOneUrl)
    }

    private fun buildSourceQueue(data: BalancerData?): LinkedList<SourceInfo> {
        // Absent data gives an empty queue, so nextSource on it throws.
        if (data == null) return LinkedList()

        val urlsQueue: LinkedList<SourceInfo> = LinkedList()

        // The first geo order whose geo contains data.geo wins.
        val geoSrcOrder = srcOrder.geoSrcOrders.find { it.geo.contains(data.geo) }
        val srcOrderTypes = geoSrcOrder?.srcOrder ?: srcOrder.mainSrcOrder

        // Sources are appended type by type. For example, order [HLS, MPD] with two HLS URLs and
        // one MPD URL yields HLS1, HLS2, MPD1. A type listed twice adds its entries twice, and
        // types outside these three add nothing.
        srcOrderTypes.forEach { videoType ->
            when (videoType) {
                VideoType.MPDP -> {
                    // MPDP and MPD both take the DASH timestamp delta, while HLS takes its own.
                    val startTimeMs = data.dashTimeStampDeltaMs
                    val timeZoneMs = data.timeZoneMs

                    // Entries with an empty URL are skipped. The rest keep their playlist order.
                    data.liveMpdpStreamPlaylist.filter { it.url.isNotEmpty() }.map {
                        urlsQueue.add(
                            SourceInfo(
                                VideoType.MPDP,
                                it,
                                startTimeMs,
                                timeZoneMs,
                                timeoutMs
                            )
                        )
                    }
                }

                VideoType.MPD -> {
                    val startTimeMs = data.dashTimeStampDeltaMs
                    val timeZoneMs = data.timeZoneMs

                    data.liveMpdStreamPlaylist.filter { it.url.isNotEmpty() }.map {
                        urlsQueue.add(
                            SourceInfo(
                                VideoType.MPD,
                                it,
                                startTimeMs,
                                timeZoneMs,
                                timeoutMs
                            )
                        )
                    }
                }

                VideoType.HLS -> {
                    val startTimeMs = data.hlsTimeStampDeltaMs
                    val timeZoneMs = data.timeZoneMs

                    data.liveHlsStreamPlaylist.filter { it.url.isNotEmpty() }.map {
                        urlsQueue.add(
                            SourceInfo(
                                VideoType.HLS,
                                it,
                                startTimeMs,
                                timeZoneMs,
                                timeoutMs
                            )
                        )
                    }
                }
                else -> Loggi.d(this::class.java.simpleName, "Build SourceQueue Nothing")
            }
        }

        return urlsQueue
    }
}
