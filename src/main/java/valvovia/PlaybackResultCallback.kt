package valvovia

import com.belroro.entity.PlayBackEntity

/**
 * Receives the outcome of a playback request. A playback entity opens the player; anything else,
 * including null, leaves the screen as it is. kind is not used.
 */
class PlaybackResultCallback(
    private val viewModel: ContentViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (result is PlayBackEntity) {
            viewModel.navigator.openPlayer(result)
        }
    }
}
