// Stand-in for androidx.media3:media3-ui-compose (not served by the registry): PresentationState.
// videoSizeDp follows the player's video size (scaled by the pixel ratio); null until it is known.
package androidx.media3.ui.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

class PresentationState(private val player: Player) {
    var videoSizeDp: Size? by mutableStateOf(sizeOf(player.videoSize))
        private set

    private val listener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            videoSizeDp = sizeOf(videoSize)
        }
    }

    internal fun observe() = player.addListener(listener)

    internal fun stop() = player.removeListener(listener)

    private fun sizeOf(size: VideoSize): Size? =
        if (size.width == 0 || size.height == 0) null
        else Size(size.width * size.pixelWidthHeightRatio, size.height.toFloat())
}

@Composable
fun rememberPresentationState(player: Player): PresentationState {
    val state = remember(player) { PresentationState(player) }
    DisposableEffect(state) {
        state.observe()
        onDispose { state.stop() }
    }
    return state
}
