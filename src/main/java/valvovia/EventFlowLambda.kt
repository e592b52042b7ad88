/*
 * Each invocation emits one PlayerEvent2.Previous into the controller's commandChannel.
 */
package valvovia

class EventFlowLambda(private val eventHub: TvPlayerController) {
    suspend operator fun invoke() {
        eventHub.commandChannel.emit(PlayerEvent2.Previous)
    }
}
