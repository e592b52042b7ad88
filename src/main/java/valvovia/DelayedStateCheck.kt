/*
 * Waits the delay, then calls onCancelled if the player state is Cancelled.
 */
package valvovia

suspend fun delayedStateCheck(
    delay: Long,
    tracker: StateTracker
) {
    CoroutineDelay.delay(delay)
    if ((tracker.controller as PlayerStateHolder).playerState.current() == LoadState.Cancelled) {
        tracker.callback.onCancelled()
    }
}
