/*
 * Builds three queues of SourceInfo from primary, secondary and tertiary stream sources. At
 * construction and on each initStreams call, a null override slot falls back to the matching
 * defaults slot. createUrlQueue then expands each merged source into URLs, following the
 * stream-kind order chosen for that source's geo.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import java.util.LinkedList

class StreamInfoMapper @JvmOverloads constructor(
    private val defaults: StreamSources,
    private val source: SourceOrders,
    private val maxCount: Int = Int.MAX_VALUE,
) {
    lateinit var firstStreams: MappedStreamInfo
    lateinit var secondStreams: MappedStreamInfo
    lateinit var thirdStreams: MappedStreamInfo

    /**
     * Fills the lateinit queues from the defaults alone, so they can be read right after
     * construction.
     */
    init {
        initStreams(defaults)
    }

    data class MappedStreamInfo(
        val urlsQueue: LinkedList<SourceInfo>
    )

    fun createUrlQueue(urlSource: UrlSource?): LinkedList<SourceInfo> {
        /**
         * A slot that is null in both the overrides and the defaults ends up with an empty queue.
         */
        if (urlSource == null) return LinkedList()

        // A geo-specific order wins over the default order when the source's geo matches
        val geoOrder = source.geoOrders.firstOrNull { it.geo.contains(urlSource.geo) }
        /**
         * With order [HLS, MPD], every non-empty HLS URL comes before every non-empty MPD URL; a
         * kind listed twice adds its URLs twice.
         */
        val order = geoOrder?.srcOrder ?: source.defaultOrder

        val queue = order.flatMap { kind ->
            when (kind) {
                // The DASH kinds take dashTimestamp and HLS takes hlsTimestamp; every entry gets
                // maxCount and the source's metadata.
                StreamKind.MPDP -> urlSource.mpdpUrls.filter { it.value.isNotEmpty() }.map { url -> SourceInfo(StreamKind.MPDP, url, urlSource.dashTimestamp, urlSource.timestamp, maxCount, urlSource.metadata) }
                StreamKind.MPD -> urlSource.mpdUrls.filter { it.value.isNotEmpty() }.map { url -> SourceInfo(StreamKind.MPD, url, urlSource.dashTimestamp, urlSource.timestamp, maxCount, urlSource.metadata) }
                StreamKind.HLS -> urlSource.hlsUrls.filter { it.value.isNotEmpty() }.map { url -> SourceInfo(StreamKind.HLS, url, urlSource.hlsTimestamp, urlSource.timestamp, maxCount, urlSource.metadata) }
                else -> emptyList()
            }

        }
        return LinkedList(queue)
    }

    fun initStreams(overrides: StreamSources) {
        val merged = StreamSources(
            primary = overrides.primary ?: defaults.primary,
            secondary = overrides.secondary ?: defaults.secondary,
            tertiary = overrides.tertiary ?: defaults.tertiary,
        )

        firstStreams = MappedStreamInfo(createUrlQueue(merged.primary))
        secondStreams = MappedStreamInfo(createUrlQueue(merged.secondary))
        thirdStreams = MappedStreamInfo(createUrlQueue(merged.tertiary))
    }
}
