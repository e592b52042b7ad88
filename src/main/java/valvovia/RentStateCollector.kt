package valvovia

import kotlinx.coroutines.CoroutineScope

/**
 * Sends PlayerEvent2.Next once to the owner's command channel, then finishes with Unit.
 */
internal class RentStateCollector(
    private val owner: TvPlayerController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.commandChannel.emit(PlayerEvent2.Next)
    }
}
