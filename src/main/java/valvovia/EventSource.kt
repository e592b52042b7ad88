package valvovia

import kotlinx.coroutines.flow.Flow

/**
 * A source of one-off screen events, such as the result a full-screen screen hands back, that a
 * view model collects while it lives.
 */
interface EventSource {
    val events: Flow<Any?>
}
