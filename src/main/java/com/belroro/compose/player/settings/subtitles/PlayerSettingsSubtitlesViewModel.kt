/*
 * Keeps the subtitle settings screen in step with the stored settings and the player. The state
 * starts with placeholder values and -1 selections, and init calls applyStyle, which reads the
 * stored style and size, marks their rows and reports them to onChangeListener. A tap on a new row
 * writes the chosen value to the repository in a coroutine, then calls applyStyle again, so the
 * checked rows and the player follow what was read back from storage, not the tapped position
 * itself.
 */
package com.belroro.compose.player.settings.subtitles

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.compose.player.OnChangePlayerSubtitlesListener
import com.belroro.repositories.settings.player.PlayerSettingsRepository
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesTextSize
import com.belroro.router.PlayerRouter
import com.belroro.utils.ResourceReader
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Subtitle style and size settings of the player. Each change is stored and then reported to the
 * player through onChangeListener.
 */
@HiltViewModel(assistedFactory = PlayerSettingsSubtitlesViewModel.Factory::class)
class PlayerSettingsSubtitlesViewModel @AssistedInject constructor(
    @Assisted private val onChangeListener: OnChangePlayerSubtitlesListener,
    private val settingsRepository: PlayerSettingsRepository,
    private val resReader: ResourceReader,
    private val router: PlayerRouter,
) : BaseViewModel() {

    /**
     * Only the listener is passed at creation; the repository, reader and router are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(onChangeListener: OnChangePlayerSubtitlesListener): PlayerSettingsSubtitlesViewModel
    }

    // Indices follow the enums' declaration order.
    private val subtitleStyles = PlayerSubtitlesStyle.entries.sortedBy { it.ordinal }
    private val subtitleTextSizes = PlayerSubtitlesTextSize.entries.sortedBy { it.ordinal }

    /**
     * These defaults and -1 selections only last until the first applyStyle finishes; while they
     * hold, a tap on any row passes the equality guard in accept.
     */
    private val mutableState = MutableStateFlow(
        ScreenState(
            subtitlesStylesItems = subtitleStyles.map { it.name },
            subtitlesSizeItems = subtitleTextSizes.map { resReader.getString(it.desc) },
            subtitleStyle = PlayerSubtitlesStyle.BLACK_BACKGROUND,
            subtitleSize = PlayerSubtitlesTextSize.MEDIUM,
            subtitleStyleSelected = -1,
            subtitleSizeSelected = -1,
        )
    )
    val state: StateFlow<ScreenState> = mutableState.asStateFlow()

    init {
        applyStyle()
    }

    fun accept(action: ScreenActions) {
        when (action) {
            ScreenActions.OnBackClick -> router.back()
            is ScreenActions.OnSubtitleStyleChanged -> {
                // Re-checking the already selected item neither writes the setting nor re-applies
                // the style.
                if (action.position == mutableState.value.subtitleStyleSelected) return
                viewModelScope.launch {
                    // An out-of-range index falls back to BLACK_BACKGROUND.
                    val selectedStyle = subtitleStyles.getOrNull(action.position) ?: PlayerSubtitlesStyle.BLACK_BACKGROUND
                    settingsRepository.setSubtitlesStyle(selectedStyle)
                    applyStyle()
                }
            }
            is ScreenActions.OnSubtitleSizeChanged -> {
                // Same guard as for the style: tapping the size that is already checked does
                // nothing.
                if (action.position == mutableState.value.subtitleSizeSelected) return
                viewModelScope.launch {
                    // For example, position 5 in a shorter list of sizes stores MEDIUM.
                    val selectedSize = subtitleTextSizes.getOrNull(action.position) ?: PlayerSubtitlesTextSize.MEDIUM
                    settingsRepository.setSubtitlesSize(selectedSize)
                    // This runs after the write returns, so the read in applyStyle sees the new
                    // size.
                    applyStyle()
                }
            }
        }
    }

    /**
     * Launches its own coroutine, so callers do not wait for it; state is updated before the
     * listener call, so the checked rows match what the player is told.
     */
    private fun applyStyle() {
        viewModelScope.launch {
            val style = settingsRepository.getSubtitlesStyle()
            val size = settingsRepository.getSubtitlesSize()
            mutableState.update {
                it.copy(
                    subtitleStyle = style,
                    subtitleSize = size,
                    subtitleStyleSelected = subtitleStyles.indexOf(style),
                    subtitleSizeSelected = subtitleTextSizes.indexOf(size),
                )
            }
            // Both values are reported each time, even when only one of them changed.
            onChangeListener.onSubtitlesStyleChanged(size = size, style = style)
        }
    }
}
