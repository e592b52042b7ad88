package ru.welsavia.channelone.tv1player.p2p.teleport

import com.dorsaren.sdk.events.Source
import com.dorsaren.sdk.events.TeleportEvents
import com.dorsaren.sdk.model.PeeringMode
import com.dorsaren.sdk.model.stat.DownloadStatSegment
import com.dorsaren.sdk.model.stat.UploadStatSegment
import ru.welsavia.channelone.tv1player.p2p.PeerToPeerEventsListener
import ru.welsavia.channelone.tv1player.p2p.SegmentStat

/**
 * Adapts SDK events to PeerToPeerEventsListener, turning null ids into empty strings and null
 * modes into UNKNOWN.
 */
class TeleportEventsImpl : TeleportEvents {

    /**
     * This must be assigned before the SDK sends any event, or the first callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: PeerToPeerEventsListener

    override fun a(peerId: String?) {
        listener.onPeerConnected(peerId ?: "")
    }

    override fun d(downloadStat: DownloadStatSegment) {
        // The upload path in f repeats this mapping, so keep both the same. The when has no else
        // branch, so a new SDK Source constant stops compilation here.
        val segment = downloadStat.result
        val segmentId = segment.segmentId
        // c holds the segment's source, b its peering mode
        val sourceId = when (segment.c) {
            Source.PDN -> ru.welsavia.channelone.tv1player.p2p.Source.PDN
            Source.CDN -> ru.welsavia.channelone.tv1player.p2p.Source.CDN
            null -> ru.welsavia.channelone.tv1player.p2p.Source.UNKNOWN
        }
        val peeringMode = segment.b?.toPeeringMode() ?: ru.welsavia.channelone.tv1player.p2p.PeeringMode.UNKNOWN
        val stat = SegmentStat(segmentId, sourceId, peeringMode)
        listener.onSegmentDownloaded(stat)
    }

    override fun onError(error: Throwable?) {
        listener.onError(error!!)
    }

    override fun b(userId: String?) {
        listener.onUserConnected(userId ?: "")
    }

    /**
     * A null mode is still reported, as UNKNOWN.
     */
    override fun e(mode: PeeringMode?) {
        listener.onPeeringModeChanged(mode?.toPeeringMode() ?: ru.welsavia.channelone.tv1player.p2p.PeeringMode.UNKNOWN)
    }

    /**
     * This mirrors d but reports through onSegmentUploaded.
     */
    override fun f(uploadStat: UploadStatSegment) {
        val segment = uploadStat.result
        val segmentId = segment.segmentId
        val sourceId = when (segment.c) {
            Source.PDN -> ru.welsavia.channelone.tv1player.p2p.Source.PDN
            Source.CDN -> ru.welsavia.channelone.tv1player.p2p.Source.CDN
            null -> ru.welsavia.channelone.tv1player.p2p.Source.UNKNOWN
        }
        val peeringMode = segment.b?.toPeeringMode() ?: ru.welsavia.channelone.tv1player.p2p.PeeringMode.UNKNOWN
        val stat = SegmentStat(segmentId, sourceId, peeringMode)
        listener.onSegmentUploaded(stat)
    }

    override fun c(userId: String?) {
        listener.onUserDisconnected(userId ?: "")
    }
}
