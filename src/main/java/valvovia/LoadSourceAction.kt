/*
 * Suspending callable that emits an ad-click event with its URL on the player's command channel.
 */
package valvovia

class LoadSourceAction(val player: TvPlayerController, val contentUrl: String) {
    suspend operator fun invoke() {
        player.commandChannel.emit(PlayerEvent2.AdClick(contentUrl))
    }
}
