/*
 * Tracks a player's position, duration, buffered position and seekability, and keeps a progress
 * job on the main dispatcher only while the player plays.
 */
package valvovia

import kotlinx.coroutines.Dispatchers


class PlayerTimeline(
    @JvmField val player: MediaPlayer2,
    @JvmField val updateIntervalMs: Long,
) {
    @JvmField
    var progressJob: CancellableJob? = null

    /**
     * These are snapshots taken at construction: a negative position becomes 0, and a duration
     * below 1, such as 0, becomes 1.
     */
    @JvmField
    val position: SynchronizedLong = SynchronizedLong(player.currentPosition.coerceAtLeast(minimumValue = 0L))

    @JvmField
    val duration: SynchronizedLong = SynchronizedLong(player.duration.coerceAtLeast(minimumValue = 1L))

    @JvmField
    val bufferedPosition: SynchronizedLong = SynchronizedLong(0L)

    @JvmField
    val seekable: StateFlowBoolean = SynchronizedBoolean.of(
        player.isCommandAvailable(5) && player.isCurrentMediaItemSeekable,
    )

    suspend fun collectPosition(): Nothing {
        PlayerListeners.listen(player, PlayerEventHandler(21, this))
    }

    /**
     * Each call while playing cancels the previous job before launching a new one, so at most one
     * job started here stays active.
     */
    fun syncProgressJob() {
        if (player.isPlaying) {
            progressJob?.cancel(null)
            progressJob = CoroutineBuilders.launch(
                CoroutineScopes.create(Dispatchers.Main),
                null,
                null,
                TimelineProgressBlock(this, null, 17),
                3,
            )
            return
        }

        progressJob?.cancel(null)
        progressJob = null
    }
}
