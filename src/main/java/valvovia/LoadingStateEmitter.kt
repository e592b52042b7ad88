package valvovia

import kotlinx.coroutines.CoroutineScope

/**
 * Sends ShowFeedbackResultInfo(true, "") once on the owner's command channel, suspending while
 * the emit suspends.
 */
internal class LoadingStateEmitter(
    private val owner: TvPlayerController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.commandChannel.emit(PlayerEvent2.ShowFeedbackResultInfo(true, ""))
    }
}
