/*
 * Polls the player once a second while the scope stays active. It shows a loading-timeout command
 * once the wait passes timeout milliseconds, and ends when playback is cancelled or stopped.
 */
package valvovia

import kotlinx.coroutines.isActive
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

internal suspend fun TvPlayerController.pollPlayback(
    scope: CoroutineScope,
    timeout: Int
) {
    val startTime = System.currentTimeMillis()
    var isTimeoutReceived = false

    while (scope.isActive) {

        when {
            player?.playbackState == LoadState.Refreshing -> Unit
            player?.playbackState == LoadState.Loading -> Unit
            // Ends the loop; HideLoadingTimeout is sent only if ShowLoadingTimeout was sent
            // earlier.
            player?.playbackState is LoadState.Cancelled ||
                player?.playerState is PlayerState3.Stopped -> {
                if (isTimeoutReceived)
                    commandState.value = HideLoadingTimeout
                break
            }

            // Any other state is checked again after the usual one-second wait.
            else -> {
                delay(1000L)
                continue
            }
        }

        // Reached only while Refreshing or Loading; with timeout 5000, the command fires at the
        // first such check after 5 s, and only once.
        if (!isTimeoutReceived && System.currentTimeMillis() > startTime + timeout) {
            isTimeoutReceived = true
            commandState.value = ShowLoadingTimeout
        }

        delay(1000L)
    }
}
