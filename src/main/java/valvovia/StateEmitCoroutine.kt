/*
 * Reads the owner's current programme list once and emits it as an UpdatePrograms event on the
 * command channel.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope

class StateEmitCoroutine(
    val owner: TvPlayerController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val programs = owner.programmeList
        owner.commandChannel.emit(PlayerEvent2.UpdatePrograms(programs))
    }
}
