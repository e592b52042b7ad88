/*
 * Declares the callbacks through which peer-to-peer activity reaches the app: peer and user
 * connections, peering mode changes, per-segment download and upload stats, and errors.
 */
package ru.welsavia.channelone.tv1player.p2p

interface PeerToPeerEventsListener {
    fun onPeerConnected(peerId: String)
    fun onUserConnected(userId: String)
    fun onUserDisconnected(userId: String)
    fun onPeeringModeChanged(mode: PeeringMode)
    fun onSegmentDownloaded(stat: SegmentStat)
    fun onSegmentUploaded(stat: SegmentStat)
    fun onError(error: Throwable)

    /**
     * A no-op listener that ignores every event, for places that need a listener but have nothing
     * to handle.
     */
    object Empty : PeerToPeerEventsListener {
        override fun onPeerConnected(peerId: String) {}
        override fun onUserConnected(userId: String) {}
        override fun onUserDisconnected(userId: String) {}
        override fun onPeeringModeChanged(mode: PeeringMode) {}
        override fun onSegmentDownloaded(stat: SegmentStat) {}
        override fun onSegmentUploaded(stat: SegmentStat) {}
        override fun onError(error: Throwable) {}
    }
}
