/*
 * Collects the player settings shown by the owner view model. Quality names come through the
 * formatter, audio and subtitle track names come from the player controller, and a label is picked
 * for the current playback speed. Everything is written into owner.state in a single update, and
 * owner.refresh is called after that.
 */
package valvovia

import com.belroro.R
import kotlinx.coroutines.flow.update

internal class PlayerSettingsLoader(
    private val owner: PlayerViewModel3,
    private val expanded: Boolean
) {
    suspend fun load() {
        val formatter = owner.formatter
        val playerController = owner.playerController
        val qualityLabels = owner.getVideoQualities().map { formatter.getString(it.nameRes) }
        val currentQuality = playerController.mediaSourceHolder?.currentQuality() ?: Quality.UNKNOWN
        // indexOf returns -1 when the current quality is not among the listed qualities; the same
        // happens for the UNKNOWN fallback used when there is no media source holder.
        val qualityIndex = owner.getVideoQualities().indexOf(currentQuality)
        // Track type 1 lists the audio tracks, type 3 the subtitle tracks.
        val audioLabels = playerController.getTracks(1).map { track ->
            capitalize(track.format.label ?: track.name)
        }
        val currentAudioLabel = owner.loadCurrentAudioLabel()
        val subtitlesDisabled = formatter.getString(R.string.player_settings_playback_translate_subtitles_disabled)
        val subtitleLabels = ArrayList(playerController.getTracks(3).map { track -> capitalize(track.name) })
        // The disabled entry sits at index 0, so subtitle track n appears at position n + 1 of the
        // list.
        subtitleLabels.add(0, subtitlesDisabled)
        // Speed defaults to 1.0 when there is no player holder or player, and a speed missing from
        // speedLabels falls back to the speed-1 string.
        val speed = playerController.playerHolder?.player?.playbackParameters?.speed ?: 1.0f
        val speedLabel = owner.speedLabels[speed]
            ?: formatter.getString(R.string.player_settings_playback_speed_1)
        // The Boolean that writeSetting returns for SETTING_KEY with value true is recorded in the
        // state as settingEnabled.
        val settingEnabled: Boolean = owner.settingsRepository.dataSource.writeSetting(PlayerSettingsRepository.SETTING_KEY, true)
        // update applies the copy atomically to the state flow and reruns the lambda if the value
        // changed concurrently, so the lambda must have no side effects; isHidden is the inverse
        // of expanded.
        owner.state.update {
            it.copy(
                isHidden = !expanded,
                selectedQualityIndex = qualityIndex,
                qualityLabels = qualityLabels,
                audioLabels = audioLabels,
                subtitleLabels = subtitleLabels,
                currentAudioLabel = currentAudioLabel,
                speedLabel = speedLabel,
                settingEnabled = settingEnabled,
                credentialValue = owner.credentialRequest.value
            )
        }
        // refresh runs only after the new state is in place.
        owner.refresh()
    }
}
