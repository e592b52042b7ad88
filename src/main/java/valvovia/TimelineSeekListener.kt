package valvovia

class TimelineSeekListener(
    val pendingSeek: ValueHolder<ValueTriple<String, Int, Long>?>,
    val holder: PlayerController,
    val player: MediaPlayer2
) : PlayerListener2 {

    override fun onTimelineChanged(timeline: EmptyTimeline, reason: Int) {
        // Check if there is a pending seek triple
        val pending = pendingSeek.value
        // A pending seek is handled on the first timeline change after it is set. It is cleared
        // even when it does not match, so a mismatch drops the seek.
        if (pending != null) {
            val itemId = pending.first
            val windowIndex = pending.second
            val positionMs = pending.third

            // Verify timeline has items and the specified window index
            if (!timeline.isEmpty && timeline.windowCount > windowIndex) {
                // Check if the identifier within the timeline window matches the requested itemId
                val windowItemId = timeline.getWindow(windowIndex, holder.window, 0L).mediaItem.mediaId
                // The media id must match so the seek never lands on a different item that sits at
                // the same window index.
                if (itemId == windowItemId) {
                    player.seekTo(windowIndex, positionMs)
                }
            }

            // Clear the pending seek request
            pendingSeek.value = null
        }
    }
}
