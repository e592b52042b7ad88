/*
 * Backs the player settings sheet by turning the player's tracks into one ScreenState of labels
 * and selected positions for video quality, audio, subtitles, speed and smart pause, and by
 * turning user actions into track overrides, repository writes and router calls. init subscribes
 * to the speed and subtitle-style event flows, registers a track-change listener, loads smart
 * pause and calls setData, which fills the lists and ends in syncSelectionState.
 * syncSelectionState runs again on every track change and after an audio switch, so the selected
 * positions follow the player. Creation and onCleared emit OnSettingsScreenOpened with true and
 * then false, and onCleared removes the listener that init added.
 */
package com.belroro.compose.player.settings

import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.compose.player.settings.events.PlayerSettingsEvent
import com.belroro.compose.player.settings.events.PlayerSettingsEventsProducer
import com.belroro.compose.player.settings.events.PlayerSpeedEventsConsumer
import com.belroro.compose.player.settings.events.PlayerSubtitlesEventsConsumer
import com.belroro.extensions.capitalize
import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.repositories.settings.player.PlayerSettingsRepository
import com.belroro.repositories.settings.player.entities.PlayerLanguage
import com.belroro.router.PlayerRouter
import com.belroro.utils.ResourceReader
import com.belroro.utils.player.ExoPlayerHelper
import com.belroro.utils.player.FormatArgs
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarController
import com.belroro.compose.player.OnChangePlayerSettingsListener
import com.belroro.compose.player.OnChangePlayerTranslateListener
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Settings sheet of the player. playerViewModel and translateListener are the activity's
 * PlayerViewModel, which the sheet acts on.
 */
@UnstableApi
@HiltViewModel(assistedFactory = PlayerSettingsViewModel.Factory::class)
class PlayerSettingsViewModel @AssistedInject constructor(
    @Assisted val playerViewModel: OnChangePlayerSettingsListener,
    @Assisted private val translateListener: OnChangePlayerTranslateListener,
    private val settingsRepository: PlayerSettingsRepository,
    private val resReader: ResourceReader,
    private val playerHelper: ExoPlayerHelper,
    val playerRouter: PlayerRouter,
    private val settingsEventsProducer: PlayerSettingsEventsProducer,
    playerSpeedEventsConsumer: PlayerSpeedEventsConsumer,
    playerSubtitlesEventsConsumer: PlayerSubtitlesEventsConsumer,
) : BaseViewModel(), Player.Listener {

    /**
     * Hilt assisted factory: callers supply the two listeners, and Hilt injects every other
     * constructor dependency.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            playerViewModel: OnChangePlayerSettingsListener,
            translateListener: OnChangePlayerTranslateListener,
        ): PlayerSettingsViewModel
    }

    /**
     * Single mutable source of the sheet's state; every write goes through update with copy, so
     * coroutines that change different fields do not overwrite each other.
     */
    private val _screenState = MutableStateFlow(ScreenState())
    val screenState: StateFlow<ScreenState> = _screenState.asStateFlow()
    /**
     * Returns the same flow as screenState under a second name.
     */
    val state: StateFlow<ScreenState> get() = screenState

    // Labels of the speeds the speed screen offers, by speed.
    private val playbackSpeedItems: Map<Float, String> = mapOf(
        0.5f to resReader.getString(R.string.player_speed_low),
        1.0f to resReader.getString(R.string.player_speed_normal),
        1.5f to resReader.getString(R.string.player_speed_high),
    )

    /**
     * Every non-zero key also appears in allowedVideoHeights, so each quality that
     * getAvailableVideoQualities returns finds a label in setData.
     */
    private val subtitleTextSizeLabels = mapOf(
        0 to resReader.getString(R.string.lbl_player_setting_quality_auto),
        640 to resReader.getString(R.string.lbl_player_setting_quality_sd),
        1280 to resReader.getString(R.string.lbl_player_setting_quality_hd),
        1920 to resReader.getString(R.string.lbl_player_setting_quality_full_hd),
    )

    /**
     * Registered in init and removed in onCleared; on each track change it recomputes the selected
     * audio and subtitle positions.
     */
    private val playerEventListener = object : Player.Listener {
        override fun onTracksChanged(tracks: Tracks) {
            syncSelectionState()
        }
    }

    /**
     * When false, setData prepends the auto entry and enables the quality row; when true, the
     * selected quality position is 0.
     */
    private var isQualityLocked = false
    /**
     * Set on the first manual audio choice and never reset in this class; once true,
     * syncSelectionState can hide the subtitle row.
     */
    private var isAudioLanguageOverridden = false

    companion object {
        // Only these video widths are offered for selection
        private val allowedVideoHeights = setOf(640, 1280, 1920)

        /**
         * Matches anywhere in the language tag, so "ru" and "ru-RU" match and "en" does not.
         */
        private val russianLanguageRegex = Regex("(ru|рус)", RegexOption.IGNORE_CASE)
    }

    init {
        // Each speed event writes its text directly, replacing the label that setData worked out
        // from the player's speed.
        playerSpeedEventsConsumer
            .events
            .onEach { event ->
                _screenState.update { it.copy(playbackSpeed = event.text) }
            }
            .launchIn(viewModelScope)

        playerSubtitlesEventsConsumer.events
            .onEach {
                // The event's content is ignored; each event re-reads style and size from the
                // repository.
                _screenState.update { state ->
                    state.copy(subtitlesStyleText = buildSubtitleStyleText())
                }
            }.launchIn(viewModelScope)

        // If no player exists yet, no listener is added, and selection positions then update only
        // through setData and audio changes.
        playerHelper.player?.addListener(playerEventListener)

        // Smart pause loads in its own coroutine and writes only its own field, independent of
        // setData.
        viewModelScope.launch {
            val enabledSmartPause = settingsRepository.isSmartPauseEnabled()
            _screenState.update { it.copy(enabledSmartPause = enabledSmartPause) }
        }
        setData(true)
        // The player keeps from entering picture-in-picture while the settings are open.
        settingsEventsProducer.emit(PlayerSettingsEvent.OnSettingsScreenOpened(true))
    }

    /**
     * Single entry point for the UI; navigation happens at once, and the other actions delegate to
     * the methods below.
     */
    fun accept(action: ScreenActions) {
        when (action) {
            ScreenActions.OnBackClick -> playerRouter.back()
            ScreenActions.OnSubtitlesClick -> playerRouter.openSubtitlesSettings()
            ScreenActions.OnPlaybackSpeedClick ->
                playerRouter.openSpeedSettings(playerHelper.player?.playbackParameters?.speed ?: 1.0f)
            ScreenActions.OnDisabledItemClick -> onDisabledClick()
            is ScreenActions.OnVideoQualitySelected -> onVideoQualityChanged(action.position)
            is ScreenActions.OnAudioTrackSelected -> onAudioTrackChanged(action.position)
            is ScreenActions.OnSubtitlesSelected -> onSubtitlesChanged(action.position)
            is ScreenActions.OnSmartPauseSwitchChange -> onSmartPauseSwitchChange(action.checked)
        }
    }

    /**
     * Joins the style name and the resource label of the size, giving "<style>, <size label>"; it
     * suspends because both values come from the repository.
     */
    private suspend fun buildSubtitleStyleText(): String {
        val style = settingsRepository.getSubtitlesStyle()
        val sizeLabel = settingsRepository.getSubtitlesSize().desc
        return style.name + ", " + resReader.getString(sizeLabel)
    }

    /**
     * The audio position is the selected track's index in the audio list, or -1 with no selection.
     * The subtitle position is shifted by one, because setData puts the "not available" entry at
     * index 0. For example, the second text track gives 1 + 1 = 2, and no subtitle gives 0.
     */
    private fun syncSelectionState() {
        val selectedAudio = playerHelper.selectedAudioTrack
        val audioItemSelected = selectedAudio?.let { playerHelper.tracksOf(C.TRACK_TYPE_AUDIO).indexOf(it) } ?: -1
        val audioLanguage = selectedAudio?.format?.language
        // True only when an audio track with a language tag is selected and the tag fails the
        // regex: "en" gives true, while "ru" or a null tag gives false.
        val disableSubtitles = selectedAudio != null &&
                audioLanguage != null &&
                !audioLanguage.contains(russianLanguageRegex)
        val selectedSubtitle = playerHelper.selectedSubtitleTrack
        val subtitleChoices = playerHelper.tracksOf(C.TRACK_TYPE_TEXT)
        val subtitleItemSelected = selectedSubtitle?.let { subtitleChoices.indexOf(it) + 1 } ?: 0
        // Subtitles are offered unless the user picked a non-matching audio language, and never
        // when there are no text tracks.
        val showSubtitles = !(isAudioLanguageOverridden && disableSubtitles) && subtitleChoices.isNotEmpty()

        _screenState.update {
            it.copy(
                enableChangeSubtitles = showSubtitles,
                selectedSubtitle = subtitleItemSelected,
                selectedAudioTrack = audioItemSelected,
            )
        }
    }

    /**
     * Sorted before filtering, so index 0 is the widest allowed width. For widths 1920, 720 and
     * 1280 the result is [1920, 1280].
     */
    fun getAvailableVideoQualities(): List<FormatArgs> {
        return playerHelper.tracksOf(C.TRACK_TYPE_VIDEO)
            .sortedByDescending { it.format.width }
            .filter { it.format.width in allowedVideoHeights }
    }

    /**
     * A null track label is stored as an empty string.
     */
    private suspend fun setAudioLanguage(language: PlayerLanguage, args: FormatArgs) {
        settingsRepository.setAudioLanguage(language, args.format.label ?: "")
    }

    /**
     * An out-of-range position returns with no change. The override applies at once; the listener
     * is notified and the state resynced only after the repository write on IO finishes.
     */
    fun onAudioTrackChanged(position: Int) {
        val args = playerHelper.tracksOf(C.TRACK_TYPE_AUDIO).getOrNull(position) ?: return
        playerHelper.applyOverride(args, C.TRACK_TYPE_AUDIO)
        isAudioLanguageOverridden = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                setAudioLanguage(PlayerLanguage(args.format.language.orEmpty()), args)
            }
            translateListener.onTranslateChanged()
            syncSelectionState()
        }
    }

    /**
     * Shows a fixed message from resources through the shared SnackbarController.
     */
    fun onDisabledClick() {
        viewModelScope.launch {
            val data = ShowSnackbar(message = resReader.getString(R.string.msg_item_disabled))
            SnackbarController.sendEvent(data)
        }
    }

    /**
     * Persists first, then updates the switch, then emits the event, so listeners react to a value
     * that is already stored.
     */
    fun onSmartPauseSwitchChange(enabled: Boolean) {
        viewModelScope.launch {
            settingsRepository.setSmartPauseEnabled(enabled)
            _screenState.update { it.copy(enabledSmartPause = enabled) }
            settingsEventsProducer.emit(PlayerSettingsEvent.OnChangeEnableSmartPause(enabled))
        }
    }

    /**
     * Position 0 is the "not available" entry: it clears the text override and stores an empty
     * language and label. Position n selects text track n - 1, so 1 means the first track. A
     * position past the list ends the coroutine with no change.
     */
    fun onSubtitlesChanged(position: Int) {
        viewModelScope.launch {
            if (position > 0) {
                val args = getAvailableSubtitles().getOrNull(position - 1) ?: return@launch
                val format = args.format
                playerHelper.applyOverride(args, C.TRACK_TYPE_TEXT)
                withContext(Dispatchers.IO) {
                    // A null or empty language tag is stored as an empty language.
                    val language = PlayerLanguage(format.language.orEmpty())
                    settingsRepository.setSubtitlesLanguage(language, format.label ?: "")
                }
            } else {
                playerHelper.clearOverride(C.TRACK_TYPE_TEXT)
                withContext(Dispatchers.IO) {
                    settingsRepository.setSubtitlesLanguage(PlayerLanguage(""), "")
                }
            }
        }
    }

    /**
     * Only stores the preferred quality; no override is applied here. formatList is taken when the
     * method is called. With widths [1920, 1280], position 2 maps to 1280 and so to HD.
     */
    fun onVideoQualityChanged(position: Int) {
        val formatList = getAvailableVideoQualities()
        viewModelScope.launch {
            val value = when (position) {
                0 -> VideoQuality.UNKNOWN // Used for adaptive video qualityStates
                else -> when (formatList[position - 1].format.width) {
                    640 -> VideoQuality.SD
                    1280 -> VideoQuality.HD
                    1920 -> VideoQuality.FULL_HD
                    else -> VideoQuality.UNKNOWN // Not supposed to be executed
                }
            }

            settingsRepository.setVideoQuality(value)
        }
    }

    /**
     * setData builds the subtitle labels from this same list, so UI positions minus one index into
     * it.
     */
    private fun getAvailableSubtitles() = playerHelper.tracksOf(C.TRACK_TYPE_TEXT)

    /**
     * Rebuilds every list and label from the player's current tracks, then finishes with
     * syncSelectionState.
     */
    fun setData(recalculate: Boolean) {
        viewModelScope.launch {
            // Keys are video widths, and key 0 holds the auto label.
            val videoQualityItems = subtitleTextSizeLabels
            // A width without a label maps to "" and is dropped at the filter. With widths 1920
            // and 1280 and no lock, the list becomes [auto, full HD, HD].
            var videoQualityList = getAvailableVideoQualities().map { videoQualityItems[it.format.width] ?: "" }.toMutableList()
            if (!isQualityLocked) {
                videoQualityList.add(0, videoQualityItems[0] ?: "")
            }

            videoQualityList = videoQualityList.filter { it.isNotEmpty() }.toMutableList()

            // Same order as the label list, so with the auto entry in front, label position i + 1
            // matches formatList[i].
            val formatList = getAvailableVideoQualities()
            // Video track currently forced by a selection override, if any
            val trackPosition = run {
                playerHelper.player?.run {
                    val trackOverrides: Map<TrackGroup, TrackSelectionOverride> = trackSelectionParameters.overrides
                    // Without any override the block yields null, and the selected quality falls
                    // back to 0, the auto entry.
                    if (trackOverrides.isEmpty()) return@run null
                    val tracks = currentTracks
                    val tracksGroups = tracks.groups.filter { it.type == C.TRACK_TYPE_VIDEO }
                    with(tracksGroups) group@{
                        for (group in this@group) {
                            val trackGroup = group.mediaTrackGroup
                            val trackSelectionOverride = trackOverrides[trackGroup]
                            if (trackSelectionOverride != null && trackSelectionOverride.trackIndices.isNotEmpty()) {
                                val trackIndex = trackSelectionOverride.trackIndices[0]
                                // Ignores an override index that lies outside the group.
                                if (trackIndex in 0 until trackGroup.length) {
                                    val format = trackGroup.getFormat(trackIndex)
                                    // The group index counts all track groups, not only the video
                                    // ones.
                                    val rendererIndex = tracks.groups.indexOf(group)
                                    return@run FormatArgs(
                                        renderIndex = 0,
                                        groupIndex = rendererIndex,
                                        trackIndex = trackIndex,
                                        format = format,
                                        name = playerHelper.trackNameProvider.getTrackName(format),
                                    )
                                }
                            }
                        }
                    }

                    null
                }
            }?.let { currentVideoTrack ->
                if (isQualityLocked) {
                    0
                } else {
                    val selectedVideo = playerHelper.selectedVideoTrack
                    if (selectedVideo != null) {
                        val index = formatList.indexOf(selectedVideo)
                        index + 1
                    } else {
                        -1
                    }
                }
            } ?: 0

            // Falls back to the generated track name when a format has no label, then capitalizes.
            val audioItemList = playerHelper.tracksOf(C.TRACK_TYPE_AUDIO).map { item ->
                item.format.label ?: item.name
            }.map { it.capitalize() }

            val subtitleLabelText = buildSubtitleStyleText()

            val defSubtitleItems = getAvailableSubtitles().map { item ->
                item.name.capitalize()
            }.toMutableList()

            // This index-0 entry is the "off" choice that onSubtitlesChanged(0) handles.
            defSubtitleItems.add(0, resReader.getString(R.string.msg_not_available))

            val playbackSpeed = playerHelper.player?.playbackParameters?.speed ?: 1.0F

            // Only exact speeds 0.5, 1.0 and 1.5 have labels; a speed such as 1.25 shows the
            // normal-speed message.
            val speedLabel = playbackSpeedItems[playbackSpeed] ?: resReader.getString(R.string.msg_normal_playback_speed)
            _screenState.update {
                it.copy(
                    enableChangeVideoQuality = !isQualityLocked,
                    selectedVideoQuality = trackPosition,
                    videoQualityItems = videoQualityList,
                    subtitleTrackItems = defSubtitleItems,
                    audioTrackItems = audioItemList,
                    subtitlesStyleText = subtitleLabelText,
                    playbackSpeed = speedLabel,
                )
            }

            // Runs after the list update so that the audio and subtitle positions match the lists
            // just stored.
            syncSelectionState()
        }
    }

    /**
     * Emits the closing counterpart of init's event before detaching the track listener.
     */
    override fun onCleared() {
        settingsEventsProducer.emit(PlayerSettingsEvent.OnSettingsScreenOpened(false))
        playerHelper.player?.removeListener(playerEventListener)
        super.onCleared()
    }
}
