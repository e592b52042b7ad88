/*
 * Adapts the SDK's TeleportEvents to the app's PeerToPeerEventsListener. Event and stat callbacks
 * convert SDK values to the app's Source, PeeringMode and SegmentStat and forward them to the one
 * listener field. Debug, info and warning messages go to Loggi under the Teleport tag instead.
 * Null ids become empty strings, and a null source or mode becomes UNKNOWN.
 */
package ru.welsavia.channelone.tv1player.p2p.teleport

import com.dorsaren.sdk.events.Source
import com.dorsaren.sdk.events.TeleportEvents
import com.dorsaren.sdk.model.PeeringMode
import com.dorsaren.sdk.model.stat.DownloadStatSegment
import com.dorsaren.sdk.model.stat.UploadStatSegment
import ru.welsavia.channelone.tv1player.p2p.PeerToPeerEventsListener
import ru.welsavia.channelone.tv1player.p2p.SegmentStat
import ru.welsavia.channelone.tv1player.util.Loggi

class TeleportEventsImpl : TeleportEvents {

    /**
     * Assign this before the SDK delivers any event, because every forwarding method reads it and
     * an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var listener: PeerToPeerEventsListener

    /**
     * This has no override modifier, so it is not a TeleportEvents member and must be called
     * directly. A null id is passed on as an empty string.
     */
    fun onPeerConnected(peerId: String?) {
        listener.onPeerConnected(peerId ?: "")
    }

    override fun onDownloadStat(downloadStat: DownloadStatSegment) {
        // The upload path in onUploadStat repeats this mapping, so keep both the same. The when has no else
        // branch, so a new SDK Source constant stops compilation here.
        val segment = downloadStat.result
        val segmentId = segment.url
                val sourceId = when (segment.source) {
            Source.PDN -> ru.welsavia.channelone.tv1player.p2p.Source.PDN
            Source.CDN -> ru.welsavia.channelone.tv1player.p2p.Source.CDN
            null -> ru.welsavia.channelone.tv1player.p2p.Source.UNKNOWN
        }
        // A null SDK mode becomes UNKNOWN; otherwise toPeeringMode maps it by name, so SDK
        // DOWNLOAD becomes the app's DOWNLOAD.
        val peeringMode = segment.peeringMode?.toPeeringMode() ?: ru.welsavia.channelone.tv1player.p2p.PeeringMode.UNKNOWN
        val stat = SegmentStat(segmentId, sourceId, peeringMode)
        listener.onSegmentDownloaded(stat)
    }

    override fun onError(error: Throwable?) {
        // The !! throws a NullPointerException here on a null error, so the listener never
        // receives null.
        listener.onError(error!!)
    }

    fun onUserConnected(userId: String?) {
        listener.onUserConnected(userId ?: "")
    }

    override fun onPeeringModeChanged(mode: PeeringMode?) {
        // This uses the same conversion as the segment stats: null becomes UNKNOWN and any other
        // mode goes through toPeeringMode.
        listener.onPeeringModeChanged(mode?.toPeeringMode() ?: ru.welsavia.channelone.tv1player.p2p.PeeringMode.UNKNOWN)
    }

    /**
     * This mirrors onDownloadStat but reports through onSegmentUploaded.
     */
    override fun onUploadStat(uploadStat: UploadStatSegment) {
        val segment = uploadStat.result
        val segmentId = segment.url
        val sourceId = when (segment.source) {
            Source.PDN -> ru.welsavia.channelone.tv1player.p2p.Source.PDN
            Source.CDN -> ru.welsavia.channelone.tv1player.p2p.Source.CDN
            null -> ru.welsavia.channelone.tv1player.p2p.Source.UNKNOWN
        }
        val peeringMode = segment.peeringMode?.toPeeringMode() ?: ru.welsavia.channelone.tv1player.p2p.PeeringMode.UNKNOWN
        val stat = SegmentStat(segmentId, sourceId, peeringMode)
        listener.onSegmentUploaded(stat)
    }

    fun onUserDisconnected(userId: String?) {
        listener.onUserDisconnected(userId ?: "")
    }

    override fun onDebug(msg: String?) {
        Loggi.d(TAG, msg)
    }

    override fun onInfo(msg: String?) {
        Loggi.i(TAG, msg)
    }

    override fun onWarning(msg: String?) {
        // Unlike onDebug and onInfo, the warning is built in a lambda as "Teleport: msg", and a
        // null msg prints as "null" in that template.
        Loggi.w { "$TAG: $msg" }
    }

    private companion object {
        const val TAG = "Teleport"
    }
}
