// Stand-in for Player.listen from androidx.media3:media3-common-ktx (a dependency of
// media3-ui-compose; neither is served by the registry).
// Calls onEvents for every batch of player events until the calling coroutine is cancelled.
package androidx.media3.common

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Player.listen(onEvents: Player.(Player.Events) -> Unit): Nothing =
    suspendCancellableCoroutine { continuation ->
        val player = this
        val listener = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                try {
                    player.onEvents(events)
                } catch (e: Throwable) {
                    player.removeListener(this)
                    continuation.resumeWithException(e)
                }
            }
        }
        player.addListener(listener)
        continuation.invokeOnCancellation { player.removeListener(listener) }
    }
