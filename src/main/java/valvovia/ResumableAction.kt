package valvovia

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine block that passes the action carried by [action] to [AdPlaybackQueue.advanceToNext].
 */
internal fun AdPlaybackQueue.resumeAction(action: ActionSource): suspend CoroutineScope.() -> Unit =
    { advanceToNext(action.action) }

/**
 * Builds a coroutine block that passes the action carried by [action] to [AdPlaybackQueue.advanceToNext].
 */
internal fun AdPlaybackQueue.resumeAction(action: ActionSource2): suspend CoroutineScope.() -> Unit =
    { advanceToNext(action.action) }

/**
 * Builds a coroutine block that passes the action carried by [action] to [AdPlaybackQueue.advanceToNext].
 */
internal fun AdPlaybackQueue.resumeAction(action: ActionSource3): suspend CoroutineScope.() -> Unit =
    { advanceToNext(action.action) }

/**
 * Builds a coroutine block that passes the action carried by [action] to [AdPlaybackQueue.advanceToNext].
 */
internal fun AdPlaybackQueue.resumeAction(action: ActionSource4): suspend CoroutineScope.() -> Unit =
    { advanceToNext(action.action) }

/**
 * Builds a coroutine block that passes the view carried by [action] to [AdPlaybackQueue.advanceToNext].
 */
internal fun AdPlaybackQueue.resumeAction(action: AdThirdQuartileEvent): suspend CoroutineScope.() -> Unit =
    { advanceToNext(action.view) }

/**
 * Builds a coroutine block that passes the action carried by [action] to [AdPlaybackQueue.advanceToNext].
 */
internal fun AdPlaybackQueue.resumeAction(action: ActionSource6): suspend CoroutineScope.() -> Unit =
    { advanceToNext(action.action) }
