/*
 * Pauses the trailer player and runs the supplied action for the session, but only when the screen
 * or session state allows it. Kind 0 reads a catalogue trailer screen state and any other kind
 * reads a player session. Both kinds pause first, and both return early, without touching the
 * result, when their guard fails.
 */
package valvovia

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

/**
 * Coroutine body selected by [kind]: pauses the player and, when the subject's
 * state allows it, requests a result from [action]. A non-null result is stored in
 * [resultFlow]; otherwise it waits three seconds and then calls the hook in [scope].
 */
internal class PlaybackResetLambda(
    private val kind: Int,
    private val subject: Any,
    private val session: ShowcaseTrailerEntity,
    private val scope: CoroutineScope2,
    private val hook: PlaybackHook,
    private val playerHolder: MutableState,
    private val isPlayingFlow: MutableValue,
    private val isEnabledFlow: MutableValue,
    private val resultFlow: MutableValue,
    private val action: suspend (ShowcaseTrailerEntity) -> DownloadState?,
) {
    suspend operator fun invoke() {
        // Each branch yields the action's result as its last expression. Every other path returns
        // before the result handling below.
        val result: DownloadState? = when (kind) {
            0 -> {
                val screenState = subject as CatalogueTrailersScreenState
                if (!screenState.isPlaying) {
                    val player = playerHolder.value as MediaPlayer2?
                    player?.setPlayWhenReady(false)
                    return
                }
                // Runs the action only when playback was marked playing and the screen auto-plays.
                // The enabled flag is switched off first.
                if (isPlayingFlow.value as Boolean && screenState.isAutoPlay) {
                    isEnabledFlow.value = false
                    val player = playerHolder.value as MediaPlayer2?
                    player?.setPlayWhenReady(false)
                    action(session)
                } else {
                    return
                }
            }
            else -> {
                isPlayingFlow.value = false
                val player = playerHolder.value as MediaPlayer2?
                player?.setPlayWhenReady(false)
                // The playing flag is cleared before this check, so a disabled state still leaves
                // playback marked stopped.
                if (!(isEnabledFlow.value as Boolean)) {
                    return
                }
                val playerSession = subject as PlayerSession
                if (playerSession.hasSession && playerSession.hasPlayer) {
                    action(session)
                } else {
                    return
                }
            }
        }

        if (result != null) {
            resultFlow.value = result
        } else {
            delay(3000L)
            ComposeScreens2.launchInScope(scope, hook, true)
        }
    }
}
