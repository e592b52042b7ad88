/*
 * Backs the player settings sheet. It turns the helper's video, audio and text track formats into
 * row labels and selected indexes, and turns row taps back into track selector overrides,
 * repository writes and listener callbacks. The init block fills the lists, then refreshState
 * derives the selected indexes from the player's current formats. The three group listeners handle
 * taps, and each ignores a tap on the row already selected. Subtitle rows are offset by one
 * because row 0 is the Off row, while voice rows map straight to audio formats; each track change
 * reruns checkDisableSubtitles.
 */
package com.belroro.mvvm.player.settings

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.extensions.capitalize
import com.belroro.extensions.collectOnce
import com.belroro.mvvm.BaseViewModel
import com.belroro.mvvm.player.OnChangePlayerSettingsListener
import com.belroro.mvvm.player.OnChangePlayerSubtitlesListener
import com.belroro.mvvm.player.OnChangePlayerTranslateListener
import com.belroro.player.ExoPlayerHelper
import com.belroro.player.FormatArgs
import com.belroro.repositories.settings.PlayerLanguage
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle
import com.belroro.repositories.settings.PlayerSubtitlesTextSize
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.repositories.settings.VideoQuality
import com.belroro.router.PlayerRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import com.belroro.utils.SingleLiveEvent
import com.belroro.widget.OnDisabledClickListener
import com.belroro.widget.OnGroupCheckedListener
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements OnChangePlayerSubtitlesListener so that a style change made elsewhere updates this
 * sheet's style text and is also forwarded to settingsListener.
 */
@UnstableApi
class PlayerSettingsViewModel @Inject constructor(
    val settingsListener: OnChangePlayerSettingsListener,
    private val settingsRepository: SettingsRepository,
    private val dialogResolver: DialogResolver,
    private val resReader: ResourceReader,
    internal val playerHelper: ExoPlayerHelper,
    val playerRouter: PlayerRouter,
    private val onChangeTranslateListener: OnChangePlayerTranslateListener
) : BaseViewModel(), OnChangePlayerSubtitlesListener, Player.Listener {

    /**
     * Passed as autoPlay to checkDisableSubtitles on every track change and voice change. Only
     * when it is true can non-Russian audio leave the subtitle rows enabled.
     */
    var smartPauseEnabled = false
    // Set by the fragment for a video played from the cache: its quality can't be changed, so the
    // list has no "auto" row.
    var subtitlesFlag = false
    var isShown = false

    /**
     * Keys are compared with format width, as in SUPPORTED_HEIGHTS. Key 0 labels the automatic
     * row.
     */
    val heightLabels = mapOf(
        0 to resReader.getString(R.string.player_speed_height_auto),
        640 to resReader.getString(R.string.player_speed_height_360),
        1280 to resReader.getString(R.string.player_speed_height_720),
        1920 to resReader.getString(R.string.player_speed_height_1080)
    )

    /**
     * mapOf keeps insertion order, so dialog positions 0, 1 and 2 map to speeds 1.0, 0.5 and 1.5,
     * because keys and values are read in the same order.
     */
    val speedLabels: Map<String, Float> = mapOf(
        resReader.getString(R.string.player_speed_normal) to 1.0f,
        resReader.getString(R.string.player_speed_low) to 0.5f,
        resReader.getString(R.string.player_speed_high) to 1.5f,
    )

    val currentSpeedLabel = MutableSafeLiveData(resReader.getString(R.string.player_speed_normal))

    /**
     * Reapplies the saved text track choice. The text renderer is disabled when the saved language
     * is "off"; otherwise a text format is matched by saved label first, and by language only if
     * no label matches. With no match, the renderer stays enabled and no override is set.
     */
    private suspend fun resetLangToDefault() {
        val lang = settingsRepository.loadPlayerConfig()
        val isOff = lang.trackLanguage == "off"
        val textPrompts = playerHelper.getTrackFormats(2)
        val builder = playerHelper.trackSelector.buildUponParameters()

        builder.setRendererDisabled(C.TRACK_TYPE_TEXT, isOff)
        var promptFormat =
            textPrompts.find { it.format.label != null && it.format.label == lang.trackLabel }

        if (promptFormat == null) {
            promptFormat =
                textPrompts.find { it.format.language != null && it.format.language == lang.trackLanguage }
        }

        if (isOff.not() && promptFormat != null) {
            builder.setSelectionOverride(
                promptFormat.renderIndex,
                promptFormat.trackGroups,
                DefaultTrackSelector.SelectionOverride(promptFormat.groupIndex, promptFormat.trackIndex)
            )
        }

        // Only the final setParameters call moves to Main; the caller runs this function on
        // Dispatchers.IO.
        withContext(Dispatchers.Main) {
            playerHelper.trackSelector.setParameters(builder.build())
        }
    }

    override fun onSubtitlesStyleChanged(
        textSize: PlayerSubtitlesTextSize,
        style: PlayerSubtitlesStyle
    ) {
        updateTextSubtitleStyle()
        settingsListener.onSubtitlesStyleChanged(textSize, style)
    }

    /**
     * Removes the same listener object that init registered on the current player.
     */
    override fun onCleared() {
        playerHelper.currentPlayer?.removeListener(playerEventListener)
    }

    /**
     * Always reports the back press as handled after routing back.
     */
    fun onBackPressed(): Boolean {
        playerRouter.back()
        return true
    }

    val subtitleStyleText = MutableSafeLiveData<String>("")

    val smartPauseState = MutableSafeLiveData(true)
    val subtitlesEnabledState = MutableSafeLiveData(true)

    // QUALITY

    val qualityNames = MutableSafeLiveData(listOf(""))

    /**
     * Sorted widest first, then filtered. Example: widths 854, 1920 and 1280 become 1920 and 1280.
     * Quality row k (k ≥ 1) is element k−1 of this list, and row 0 is automatic.
     */
    internal fun getVideoQualityFormats(): List<FormatArgs> {
        // 0 - video track formats
        return playerHelper.getTrackFormats(0)
            .sortedByDescending { it.format.width }
            .filter { format ->
                val height = format.format.width
                height in SUPPORTED_HEIGHTS
            }
    }

    // VOICES & SUBTITLES

    val voiceNames = MutableSafeLiveData<List<String>>(emptyList())
    val subtitleNames = MutableSafeLiveData<List<String>>(emptyList())

    val selectedVoiceIndex = MutableSafeLiveData(-1)
    val selectedSubtitleIndex = MutableSafeLiveData(-1)
    val selectedQualityIndex = MutableSafeLiveData(-1)

    val isLoading = MutableSafeLiveData(false)
    val subtitlesDisabled = MutableSafeLiveData(true)

    /**
     * Saves on IO first and then notifies the listener on Main, so the listener fires only after
     * the write returns.
     */
    fun onSmartPauseSwitchChange(value: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The smart-pause switch is stored under PLAYER_ENABLE_SMART_PAUSE.
            settingsRepository.setCaptionsEnabled(value)
            withContext(Dispatchers.Main) {
                settingsListener.onAutoPlayChanged(value)
            }
        }
    }

    /**
     * indexOfFirst yields -1 when the current speed is not one of the three values, for example
     * 2.0f, and the dialog then opens with no row marked.
     */
    fun onSpeedClick() {
        val currentPosition = speedLabels.values.indexOfFirst { value ->
            value == (playerHelper.currentPlayer?.playbackParameters?.speed)
        }
        val options = speedLabels.keys.toList()
        dialogResolver.showListDialog(
            items = options,
            title = resReader.getString(R.string.player_speed_dialog_title),
            message = "",
            selected = currentPosition,
            neutral = resReader.getString(R.string.cancel),
        ).collectOnce(viewModelScope) { result ->
            if (result.buttonId == DialogInterface.BUTTON_POSITIVE) {
                // A position outside the list falls back to 1.0f. For example, position 2 gives
                // 1.5f, and the label is then looked up again by that value.
                val speed = speedLabels.values.toList().getOrNull(result.position) ?: 1.0f
                speedLabels.entries.find { it.value == speed }?.let {
                    currentSpeedLabel.postValue(it.key)
                }
                settingsListener.onPlaybackSpeedChanged(speed)
            }
        }
    }

    /**
     * Row 0 disables the text renderer and saves "off" with an empty label. Row n > 0 re-enables
     * the renderer, overrides with text format n−1, and saves its language ("off" when empty) and
     * its label.
     */
    val onSubtitlesGroupCheckedListener = object : OnGroupCheckedListener {
        override fun onGroupChecked(groupId: Int, index: Int, isChecked: Boolean) {
            if (selectedSubtitleIndex.value == index) {
                return
            }
            // The index is stored before the coroutine runs, so a repeated tap on the same row
            // returns early even while the change is still being applied.
            selectedSubtitleIndex.value = index
            viewModelScope.launch {
                val builder = playerHelper.trackSelector.buildUponParameters()
                // Parameters are rebuilt before the override, so a renderer disabled by an earlier
                // Off choice is enabled again for index > 0.
                builder.setRendererDisabled(C.TRACK_TYPE_TEXT, index == 0)
                playerHelper.trackSelector.setParameters(builder.build())

                if (index > 0) {
                    // 2 - text track formats
                    val promptFormat = playerHelper.getTrackFormats(2).getOrNull(index - 1)
                    promptFormat?.let {
                        playerHelper.applyTrackOverride(it)
                        val lang = if (it.format.language.isNullOrEmpty()) {
                            PlayerLanguage("off")
                        } else {
                            PlayerLanguage(it.format.language!!)
                        }

                        withContext(Dispatchers.IO) {
                            settingsRepository.savePlayerLanguage(lang, it.format.label ?: "")
                        }
                    }
                } else {
                    withContext(Dispatchers.IO) {
                        settingsRepository.savePlayerLanguage(PlayerLanguage("off"), "")
                    }
                }
            }
        }
    }

    /**
     * Voice rows have no Off entry, so index i is audio format i. After the override and the save,
     * checkDisableSubtitles re-evaluates whether subtitles may stay enabled for the new audio
     * language.
     */
    val onVoiceGroupCheckedListener = object : OnGroupCheckedListener {
        override fun onGroupChecked(groupId: Int, index: Int, isChecked: Boolean) {
            if (selectedVoiceIndex.value == index) {
                return
            }
            selectedVoiceIndex.value = index
            viewModelScope.launch {
                // 1 - audio track formats
                val promptFormat = playerHelper.getTrackFormats(1).getOrNull(index)
                promptFormat?.let {
                    playerHelper.applyTrackOverride(it)
                    onChangeTranslateListener.onTranslateRequested()
                    val lang = PlayerLanguage(it.format.language ?: "off")

                    withContext(Dispatchers.IO) {
                        settingsRepository.savePreferredLanguage(lang, it.format.label ?: "")
                    }
                    checkDisableSubtitles(smartPauseEnabled)
                }
            }
        }
    }

    /**
     * Row 0 clears the video override and stores VideoQuality.UNKNOWN. Row k applies format k−1
     * and dismisses the settings. Example: with formats at widths 1920 and 1280, row 2 picks 1280,
     * which is saved as HD.
     */
    val onVideoQualityGroupCheckedListener = object : OnGroupCheckedListener {
        override fun onGroupChecked(groupId: Int, index: Int, isChecked: Boolean) {
            if (index == selectedQualityIndex.value) {
                return
            }
            val formats = getVideoQualityFormats()
            // With no supported formats, the render index is -1, and -1 is what gets passed to
            // clearTrackOverride.
            val renderIndex = formats.getOrNull(0)?.renderIndex ?: -1
            // The override is cleared first, so row 0 leaves no override and any other row
            // replaces the previous one.
            playerHelper.clearTrackOverride(renderIndex)
            if (index != 0) {
                playerHelper.applyTrackOverride(formats[index - 1])
                settingsListener.onDismissSettings()
            }
            viewModelScope.launch(Dispatchers.IO) {
                val height = if (index == 0) {
                    VideoQuality.UNKNOWN
                } else {
                    when (formats[index - 1].format.width) {
                        640 -> VideoQuality.SD
                        1280 -> VideoQuality.HD
                        1920 -> VideoQuality.FULL_HD
                        else -> VideoQuality.UNKNOWN
                    }
                }
                settingsRepository.setVideoQuality(height)
            }
            // Set right after the IO write is launched, not after the write finishes.
            selectedQualityIndex.value = index
        }
    }

    /**
     * Builds text of the form "name, size string" from two repository loads. It runs in
     * viewModelScope, so subtitleStyleText is set on Main.
     */
    private fun updateTextSubtitleStyle() {
        viewModelScope.launch {
            // Styles have no label resource; the style's name is shown, as in the player's
            // settings sheet.
            val style = settingsRepository.loadVideoReminderBehavior()
            val sizeRes = settingsRepository.loadVideoQuality().desc
            subtitleStyleText.value = buildString {
                append(style.name)
                append(", ")
                append(resReader.getString(sizeRes))
            }
        }
    }

    /**
     * Subtitle index is 0 when the saved language is "off" and no text format is active. Otherwise
     * it is the active format's position plus one, so a format missing from the list (indexOf −1)
     * also lands on row 0. Voice index is the active audio format's position, or −1 when there is
     * none.
     */
    private fun refreshState() {
        viewModelScope.launch {
            val currentTextFormat = playerHelper.currentTextFormat
            val currentTextLang = settingsRepository.loadPlayerConfig()
            val newIndex = if (currentTextLang.trackLanguage == "off" &&
                currentTextFormat == null
            ) {
                0
            } else {
                playerHelper.currentTextFormat?.let {
                    playerHelper.getTrackFormats(2).indexOf(it) + 1
                } ?: 0
            }
            selectedSubtitleIndex.value = newIndex
            val currentVoice = playerHelper.currentAudioFormat
            selectedVoiceIndex.value = if (currentVoice != null) {
                playerHelper.getTrackFormats(1).indexOf(currentVoice)
            } else {
                -1
            }
        }
    }

    /**
     * Subtitles stay enabled only when autoPlay is true and the audio language is known and
     * contains neither "ru" nor "рус", in any case. Example: "en" with autoPlay true keeps the
     * controls enabled. "ru", or a null language, disables them when there are rows beyond Off,
     * and the text selection is reset to the saved setting.
     */
    fun checkDisableSubtitles(autoPlay: Boolean) {
        val currentAudio = playerHelper.currentAudioFormat
        val audioLang = currentAudio?.format?.language

        val isNonRussianAudio = audioLang != null && audioLang.contains(RUSSIAN_REGEX).not()

        val enableSubtitles = autoPlay.and(isNonRussianAudio)

        // if controls should be disabled and number of subtitles more than 'Off' track
        subtitlesDisabled.postValue(enableSubtitles.not().and(subtitleNames.value.size > 1))
        viewModelScope.launch(Dispatchers.IO) {
            if (enableSubtitles.not()) {
                resetLangToDefault()
            }
            // refreshState reads the current formats only after a 200 ms pause that follows any
            // reset.
            delay(200)
            refreshState()
        }
    }

    /**
     * Declared before init, which registers it. Kotlin runs property initializers and init blocks
     * in textual order, so moving init above this line would register an uninitialized value.
     */
    private val playerEventListener = object : Player.Listener {
        override fun onTracksChanged(tracks: Tracks) {
            checkDisableSubtitles(smartPauseEnabled)
        }
    }

    /**
     * Shows the toast only when real subtitle tracks exist, that is, when the list holds more than
     * the Off row.
     */
    val onDisabledClickListener = object : OnDisabledClickListener {
        override fun onDisabledClick() {
            if (subtitleNames.value.size > 1) {
                toastEvent.postValue(R.string.player_subtitles_disabled)
            }
        }
    }

    val toastEvent = SingleLiveEvent<Int>()

    init {
        playerHelper.currentPlayer?.addListener(playerEventListener)

        val currentSpeed = playerHelper.currentPlayer?.playbackParameters?.speed
        val matchingLabel = speedLabels.entries.find { (_, value) ->
            value == currentSpeed
        }?.key
        // If the current speed matches none of the labels, the label keeps its initial
        // normal-speed value.
        matchingLabel?.let { currentSpeedLabel.value = it }

        updateTextSubtitleStyle()

        viewModelScope.launch {
            // A null from the repository falls back to true here, and to false for
            // subtitlesEnabledState.
            smartPauseState.value = settingsRepository.isDebugMode() ?: true
            subtitlesEnabledState.value = settingsRepository.isSubtitlesEnabled() ?: false
        }
        // Each name prefers the format's label and falls back to its name.
        voiceNames.value = playerHelper.getTrackFormats(1).map {
            (it.format.label ?: it.name).capitalize()
        }
        val offDefaultTrack = resReader.getString(R.string.player_subtitle_default_off)
        // The Off row is inserted at position 0, so subtitle rows line up with the index−1 mapping
        // in onSubtitlesGroupCheckedListener.
        subtitleNames.value = playerHelper.getTrackFormats(2)
            .map { it.name.capitalize() }
            .toMutableList()
            .apply { add(0, offDefaultTrack) }

        // Runs last, after both name lists are filled.
        refreshState()
    }

    companion object {
        /**
         * These values are widths, the same ones checked in getVideoQualityFormats and in
         * heightLabels.
         */
        private val SUPPORTED_HEIGHTS = setOf(640, 1280, 1920)

        private val RUSSIAN_REGEX = Regex("(ru|рус)", RegexOption.IGNORE_CASE)
        private val ENGLISH_REGEX = Regex("(en|анг)", RegexOption.IGNORE_CASE)
    }
}
