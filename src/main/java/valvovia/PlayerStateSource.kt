package valvovia

import kotlinx.coroutines.flow.Flow

/**
 * A flag flow that playback screens follow; a trailer feed, for one, turns autoplay off while it
 * is set.
 */
interface PlayerStateSource {
    val state: Flow<Boolean>
}
