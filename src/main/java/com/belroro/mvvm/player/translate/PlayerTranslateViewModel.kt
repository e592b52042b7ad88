/*
 * Backs a player screen where the user picks a voice track and a subtitle track, and keeps the
 * picks in live data for the view. The init block fills both name lists and then reads the
 * player's current formats to mark the selection. A subtitle pick changes the track selector on
 * the main thread and saves its language. A voice pick runs on IO, saves the preferred language
 * and calls checkDisableSubtitles, which may restore the stored subtitle language and re-reads the
 * selection after 200 ms.
 */
package com.belroro.mvvm.player.translate

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.extensions.capitalize
import com.belroro.mvvm.BaseViewModel
import com.belroro.mvvm.player.OnChangePlayerTranslateListener
import com.belroro.player.ExoPlayerHelper
import com.belroro.repositories.settings.PlayerLanguage
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.router.PlayerRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import com.belroro.widget.OnGroupCheckedListener
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerTranslateViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val playerHelper: ExoPlayerHelper,
    private val resReader: ResourceReader,
    val playerRouter: PlayerRouter,
    private val onChangeTranslateListener: OnChangePlayerTranslateListener
) : BaseViewModel() {

    /**
     * Passed to checkDisableSubtitles after a voice change; when true and the current subtitle
     * language is English, subtitlesEnabled becomes false.
     */
    var forceRusSubtitles: Boolean = false

    val audioTrackNames = MutableSafeLiveData<List<String>>(emptyList())
    val subtitleNames = MutableSafeLiveData<List<String>>(emptyList())

    /**
     * -1 means no selection; the subtitle index is one ahead of the track list because index 0 is
     * the disabled entry.
     */
    val selectedAudioIndex = MutableSafeLiveData(-1)
    val selectedSubtitleIndex = MutableSafeLiveData(-1)

    val subtitlesEnabled = MutableSafeLiveData(true)

    val onSubtitlesGroupCheckedListener = object : OnGroupCheckedListener {
        override fun onGroupChecked(resId: Int, position: Int, isChecked: Boolean) {
            // Picking the position already held does nothing, so the selector and settings are not
            // touched again.
            if (selectedSubtitleIndex.value == position)
                return

            selectedSubtitleIndex.value = position

            // Runs on viewModelScope's main dispatcher, so the selector parameters are set on
            // main; only the settings write moves to IO.
            viewModelScope.launch {
                playerHelper.trackSelector.buildUponParameters().also {
                    // renderer index 2 is the subtitles renderer
                    it.setRendererDisabled(2, position == 0)
                    playerHelper.trackSelector.parameters = it.build()
                }

                if (position > 0) {
                    // Shifted by one for the disabled entry: position 3 takes track 2; an
                    // out-of-range position gives null and nothing is applied or saved.
                    val track = playerHelper.getTrackFormats(2).getOrNull(position - 1)

                    if (track != null) {
                        playerHelper.applyTrackOverride(track)

                        val lang = when {
                            // A substring test, so "rus" maps to RUSSIAN; Russian is checked
                            // before English.
                            track.format.language?.contains("ru") == true -> PlayerLanguage.RUSSIAN
                            track.format.language?.contains("en") == true -> PlayerLanguage.ENGLISH
                            else -> PlayerLanguage.DISABLED
                        }

                        withContext(Dispatchers.IO) {
                            settingsRepository.savePlayerLanguage(lang, track.format.label ?: "")
                        }
                    }
                } else {
                    withContext(Dispatchers.IO) {
                        settingsRepository.savePlayerLanguage(PlayerLanguage.DISABLED, "")
                    }
                }
            }
        }
    }

    val onVoiceGroupCheckedListener = object : OnGroupCheckedListener {
        override fun onGroupChecked(resId: Int, position: Int, isChecked: Boolean) {
            if (selectedAudioIndex.value == position)
                return

            selectedAudioIndex.value = position

            // Unlike the subtitle listener, this whole block runs on IO.
            viewModelScope.launch(Dispatchers.IO) {
                val track = playerHelper.getTrackFormats(1).getOrNull(position)

                if (track != null) {
                    playerHelper.applyTrackOverride(track)
                    onChangeTranslateListener.onTranslateRequested()

                    val lang = when {
                        // matches needs the whole string to fit, so "ru" or "РУС" counts but "rus"
                        // does not.
                        track.format.language?.matches(russianRegex) == true -> PlayerLanguage.RUSSIAN
                        track.format.language?.matches(englishRegex) == true -> PlayerLanguage.ENGLISH
                        else -> PlayerLanguage.DISABLED
                    }

                    settingsRepository.savePreferredLanguage(lang, track.format.label ?: "")
                    checkDisableSubtitles(forceRusSubtitles)
                }
            }
        }
    }

    init {
        // Uses the format label when present, else the track name, capitalized.
        audioTrackNames.value = playerHelper.getTrackFormats(1).map { track ->
            return@map (track.format.label ?: track.name).capitalize()
        }

        subtitleNames.value = resReader.getString(R.string.player_label_disabled)
            .let { disabledString ->
                playerHelper.getTrackFormats(2).map { it.name.capitalize() }.toMutableList().apply {
                    // The disabled text goes first, so the list holds one more item than there are
                    // subtitle tracks.
                    this.add(0, disabledString)
                }
            }

        viewModelScope.launch {
            refreshState()
        }
    }

    /**
     * postValue is used because this is called from the IO coroutine in the voice listener.
     * Example: with the flag true and subtitle language "en", isDisabled is true, subtitlesEnabled
     * becomes false and the reset is skipped; "en-GB" fails the full match, so subtitles stay
     * enabled.
     */
    fun checkDisableSubtitles(forceRusSubtitles: Boolean) {
        val selectedSubtitle = playerHelper.currentTextFormat

        val subMatchesAudio = selectedSubtitle?.let {
            it.format.language?.matches(englishRegex)
        } ?: false

        val isDisabled = forceRusSubtitles && subMatchesAudio

        subtitlesEnabled.postValue(!isDisabled)

        viewModelScope.launch(Dispatchers.IO) {
            if (!isDisabled) {
                resetLangToDefault()
            }
            // The state is re-read 200 ms later, in a new coroutine on the main dispatcher.
            delay(200)

            viewModelScope.launch {
                refreshState()
            }
        }
    }

    /**
     * A stored language other than "off" enables the subtitle renderer and sets it as the
     * preferred text language; "off" disables the renderer. Only the final assignment is switched
     * to main.
     */
    suspend fun resetLangToDefault() {
        val playerSetting = PlayerLanguage(settingsRepository.loadPlayerConfig().trackLanguage)
        val enableSubLang = playerSetting != PlayerLanguage.DISABLED

        playerHelper.trackSelector.buildUponParameters().also {
            // renderer index 2 is the subtitles renderer
            it.setRendererDisabled(2, !enableSubLang)

            if (enableSubLang)
                it.setPreferredTextLanguage(playerSetting.lang)

            withContext(Dispatchers.Main) {
                playerHelper.trackSelector.parameters = it.build()
            }
        }
    }

    private suspend fun refreshState() {
        val selectedSubtitle = playerHelper.currentTextFormat

        val playerSetting = PlayerLanguage(settingsRepository.loadPlayerConfig().trackLanguage)

        // Stored "off" with no text format gives 0; otherwise the format's list index plus one, so
        // a format not in the list also gives 0, and no text format gives -1.
        val subIndex = when {
            playerSetting == PlayerLanguage.DISABLED && selectedSubtitle == null -> 0
            else -> selectedSubtitle?.let { subtitleTrack ->
                playerHelper.getTrackFormats(2).indexOf(subtitleTrack) + 1
            } ?: -1
        }

        selectedSubtitleIndex.value = subIndex
        selectedAudioIndex.value = playerHelper.currentAudioFormat?.let {
            playerHelper.getTrackFormats(1).indexOf(it)
        } ?: -1
    }

    companion object {
        /**
         * Used with matches, so the whole language string must be one of the listed forms,
         * ignoring case.
         */
        private val englishRegex = "(en|анг)".toRegex(RegexOption.IGNORE_CASE)
        private val russianRegex = "(ru|рус)".toRegex(RegexOption.IGNORE_CASE)
    }
}

// The stored subtitle and voice languages: ISO codes, and "off" for subtitles turned off.
private val PlayerLanguage.Companion.RUSSIAN get() = PlayerLanguage("ru")
private val PlayerLanguage.Companion.ENGLISH get() = PlayerLanguage("en")
private val PlayerLanguage.Companion.DISABLED get() = PlayerLanguage("off")
