// Stand-in for androidx.media3:media3-ui-compose (not served by the registry): PlayPauseButtonState.
// showPlay is true while a tap would start playback; onClick plays or pauses accordingly.
package androidx.media3.ui.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.media3.common.Player
import androidx.media3.common.util.Util

/**
 * Unlike the library's PlayPauseButtonState, this stub has no isEnabled.
 */
class PlayPauseButtonState(private val player: Player) {
    var showPlay: Boolean by mutableStateOf(Util.shouldShowPlayButton(player))
        private set

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            showPlay = Util.shouldShowPlayButton(player)
        }
    }

    fun onClick() {
        Util.handlePlayPauseButtonAction(player)
    }

    internal fun observe() = player.addListener(listener)

    internal fun stop() = player.removeListener(listener)
}

@Composable
fun rememberPlayPauseButtonState(player: Player): PlayPauseButtonState {
    val state = remember(player) { PlayPauseButtonState(player) }
    DisposableEffect(state) {
        state.observe()
        onDispose { state.stop() }
    }
    return state
}
