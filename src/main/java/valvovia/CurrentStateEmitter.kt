/*
 * Sends the player's current programme list on its command channel as a programme-guide update
 * event.
 */
package valvovia

class CurrentStateEmitter(
    private val player: TvPlayerController
) {
    suspend fun emitProgramGuideUpdate() {
        player.commandChannel.emit(
            PlayerEvent2.UpdateProgramGuide(player.programmeList)
        )
    }
}
