/*
 * Reads the owner's programme list at call time and emits it as an UpdatePrograms event on the
 * owner's command channel.
 */
package valvovia

internal class EmitLoaderLambda(
    val owner: TvPlayerController,
) {
    suspend operator fun invoke() {
        owner.commandChannel.emit(PlayerEvent2.UpdatePrograms(owner.programmeList))
    }
}
