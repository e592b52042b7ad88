/*
 * Suspending action chosen by index: 0 sends a snackbar saying subtitles are disabled, and any
 * other index sets the subtitle language to "off".
 */
package valvovia

import com.belroro.R

class SubtitleCoroutine(private val owner: PlayerViewModel3, private val index: Int) {

    suspend operator fun invoke() {
        when (index) {
            0 -> {
                owner.snackbars.events.send(
                    ShowSnackbar(owner.resourceProvider.getString(R.string.player_settings_subtitle_disabled)),
                )
            }

            else -> {
                owner.playerController.setSubtitlesLanguage(LanguageCode("off"), "")
            }
        }
    }
}
