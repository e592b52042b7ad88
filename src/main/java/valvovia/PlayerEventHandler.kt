/*
 * Turns player UI callbacks into view-model calls, with the type given at construction choosing
 * which callback an instance serves and how obj is cast. A wrong argument type for the chosen
 * branch throws ClassCastException. Branch 1 returns a Boolean telling the caller whether the seek
 * was consumed, while every other branch returns Unit. Quality choices publish a QualityChanged
 * event and may persist a label, and episode choices either launch a switch task or start playback
 * directly.
 */
package valvovia

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerEventHandler(val screen: PlayerScreen, val type: Int) : (Any?) -> Any {

    /**
     * Any type outside 0 to 5 falls to the else branch, which treats obj as an Episode.
     */
    override fun invoke(obj: Any?): Any {
        // Stays false unless type 1 gets a non-null seek result, so a null result reports the seek
        // as not handled.
        var handled = false
        val screen = this.screen
        return when (type) {
            0 -> {
                val position = obj as Long
                screen.playerViewModel().seekTo(position)
                Unit
            }
            1 -> {
                val position = obj as Long
                val viewModel = screen.playerViewModel()
                val seek = viewModel.resolveSeek(position)
                if (seek != null) {
                    val target = seek.targetPosition
                    // Seeks again only when resolveSeek moved the position: a request of 5000
                    // resolved to 4000 seeks to 4000, while 5000 resolved to 5000 makes no seekTo
                    // call.
                    if (target != seek.requestedPosition) {
                        viewModel.seekTo(target)
                    }
                    handled = seek.handled
                }
                handled
            }
            2 -> {
                // The cast only checks that obj is a List; its elements are not read.
                obj as List<*>
                val player = screen.playerViewModel().player
                if (player != null) {
                    val status = player.status()
                    if (status != null && (status == PlayerStatus.Ready || status == PlayerStatus.Playing || status == PlayerStatus.Paused)) {
                        val trackGroup = screen.trackGroup
                        if (trackGroup != null) {
                            val hasTracks = !trackGroup.tracks.isEmpty()
                        }
                    }
                }
                Unit
            }
            3 -> {
                obj as ControlsEvent
                screen.updateControls()
                Unit
            }
            4 -> {
                val quality = obj as VideoQuality
                val player = screen.playerViewModel().player
                if (player != null) {
                    // The quality is set on the player before the event is published, so the
                    // player already holds it when observers of QualityEvents.events react.
                    player.selectedQuality = quality
                    val event = QualityChanged(quality)
                    QualityEvents.events.value = event
                    if (player.shouldPersistQuality()) {
                        // Any quality other than the five listed is stored as Auto.
                        val label = if (quality == VideoQuality.P1080) "1080p"
                        else if (quality == VideoQuality.P720) "720p"
                        else if (quality == VideoQuality.P480) "480p"
                        else if (quality == VideoQuality.P360) "360p"
                        else if (quality == VideoQuality.P240) "240p"
                        else "Auto"
                        val helper = QualityPreferences.qualityPreferencesHelper
                        // Saved under the key quality only when the player asks for persistence;
                        // otherwise the choice lives only on the player.
                        helper.putString("quality", label)
                    }
                }
                Unit
            }
            5 -> {
                val episode = obj as Episode
                val viewModel = screen.playerViewModel()
                val networkType = viewModel.networkMonitor.currentType()
                val current = viewModel.currentItem()
                val currentEpisode: Episode? = current?.episode
                // Same episode while on Wifi or Ethernet
                val sameOnUnmetered = (networkType is NetworkType.Wifi || networkType is NetworkType.Ethernet) &&
                    episode.id == currentEpisode?.id
                // The switch runs as SwitchEpisodeTask in the view model's scope on the main
                // dispatcher, so this call returns Unit without waiting for it.
                viewModel.scope.launch(Dispatchers.Main, block = SwitchEpisodeTask(sameOnUnmetered, episode, viewModel, null))
                Unit
            }
            else -> {
                val episode = obj as Episode
                // Hides the controls first, then starts the episode through the view model.
                screen.setControlsVisible(false)
                screen.playerViewModel().playEpisode(episode, true)
                Unit
            }
        }
    }
}
