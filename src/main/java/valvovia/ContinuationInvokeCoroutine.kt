package valvovia

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine block that runs [PlayerRequest.execute] on [delegate].
 */
public fun continuationInvokeCoroutine(
  delegate: PlayerRequest,
): suspend CoroutineScope.() -> Unit = {
  delegate.execute()
}
