/*
 * Makes sure the controller has a player, emits Previous, clears the seek offsets, observes ad
 * events again, then applies the program period as a millisecond offset.
 */
package valvovia

class DurationSyncTask(
    private val owner: TvPlayerController,
    private val force: Boolean
) {
    suspend fun run() {
        if (owner.player == null) {
            owner.createPlayer()
        }
        owner.commandChannel.emit(PlayerEvent2.Previous)

        // Reset offset
        owner.seekOffsetTracker.first = null
        owner.seekOffsetTracker.second = null

        owner.observeAdEvents(force)

        // For example, a 90-second period gives 90000 ms.
        val durationMs = owner.currentProgramState.value.period.seconds * 1000L
        owner.player?.positionOffsetMs = durationMs
        owner.playerControls?.offsetMs = durationMs
    }
}
