/*
 * Drives the subtitle settings screen: two check groups pick a subtitle style and a text size,
 * each pick is saved to settingsRepository on the IO dispatcher, and applyStyle then reads both
 * back, republishes the selections and their list positions, and tells onChangeListener. The
 * preview LiveData are mapped from the two selected values, so they follow every applyStyle run.
 * Selections are only ever set from the repository read, never straight from the tapped index.
 */
package com.belroro.mvvm.player.settings.subtitles

import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.belroro.R
import com.belroro.mvvm.BaseViewModel
import com.belroro.mvvm.player.OnChangePlayerSubtitlesListener
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle
import com.belroro.repositories.settings.PlayerSubtitlesTextSize
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.router.PlayerRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import com.belroro.widget.OnGroupCheckedListener

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerSettingsSubtitlesViewModel @Inject constructor(
    private val onChangeListener: OnChangePlayerSubtitlesListener,
    private val settingsRepository: SettingsRepository,
    private val resReader: ResourceReader,
    val playerRouter: PlayerRouter
) : BaseViewModel() {

    // Styles section
    val subtitleStyles = MutableSafeLiveData(PlayerSubtitlesStyle.values().toList().sortedBy { it.ordinal })
    val subtitleTextSizes = MutableSafeLiveData(PlayerSubtitlesTextSize.values().toList().sortedBy { it.ordinal })
    /**
     * These defaults are shown only until the first applyStyle run replaces them.
     */
    val selectedSubtitleStyle = MutableSafeLiveData(PlayerSubtitlesStyle.BLACK_BACKGROUND)
    val selectedSubtitleTextSize = MutableSafeLiveData(PlayerSubtitlesTextSize.MEDIUM)

    val subtitleTextBackground = selectedSubtitleStyle.map {
        resReader.getColor(it.textBackgroundRes())
    }

    val subtitlesBackground = selectedSubtitleStyle.map {
        it.backgroundRes()
    }

    val subtitleTextColor = selectedSubtitleStyle.map {
        resReader.getColor(it.textColorRes())
    }

    // The preview's text size in pixels.
    val subtitleTextSizeLabel = selectedSubtitleTextSize.map {
        // toInt drops the fraction, so a dimension of 18.6 becomes 18.
        resReader.getDimension(it.size).toInt()
    }

    /**
     * -1 means no position yet; indexOf also yields -1 if the read value is not in the list, so
     * the next tap at any index is not skipped.
     */
    val selectedStyleIndex = MutableSafeLiveData(-1)

    val onSubtitlesStyleChangeListener = object : OnGroupCheckedListener {
        override fun onGroupChecked(groupId: Int, index: Int, isChecked: Boolean) {

            // Tapping the current choice again skips the save; groupId and isChecked are not
            // looked at.
            if (index == selectedStyleIndex.value) return

            viewModelScope.launch(Dispatchers.IO) {
                // values() is in ordinal order, like subtitleStyles, so index 1 names the style
                // the list shows at 1; an index outside the list, such as 7, falls back to
                // BLACK_BACKGROUND.
                val selectedStyle =
                    PlayerSubtitlesStyle.values().toList().getOrNull(index)
                        ?: PlayerSubtitlesStyle.BLACK_BACKGROUND
                settingsRepository.savePlayerSubtitlesStyle(selectedStyle)
                // applyStyle starts its own coroutine in viewModelScope, which runs on the main
                // dispatcher by default, so the LiveData writes happen off the IO thread.
                applyStyle()
            }
        }
    }

    val selectedTextSizeIndex = MutableSafeLiveData(-1)

    val onSubtitlesTextSizeChangeListener = object : OnGroupCheckedListener {
        override fun onGroupChecked(groupId: Int, index: Int, isChecked: Boolean) {

            if (index == selectedTextSizeIndex.value) return

            viewModelScope.launch(Dispatchers.IO) {
                // Same mapping as for styles; an unknown index falls back to MEDIUM.
                val selectedSize =
                    PlayerSubtitlesTextSize.values().toList().getOrNull(index)
                        ?: PlayerSubtitlesTextSize.MEDIUM
                settingsRepository.setSubtitlesTextSize(selectedSize)
                applyStyle()
            }
        }
    }

    init {
        // Fills the screen from stored settings as soon as the view model is created.
        applyStyle()
    }

    fun applyStyle() {
        viewModelScope.launch {
            selectedSubtitleStyle.value = settingsRepository.loadVideoReminderBehavior()
            selectedSubtitleTextSize.value = settingsRepository.loadVideoQuality()

            // These positions let the check groups mark the stored choice.
            selectedStyleIndex.value =
                subtitleStyles.value.indexOf(selectedSubtitleStyle.value)
            selectedTextSizeIndex.value =
                subtitleTextSizes.value.indexOf(selectedSubtitleTextSize.value)

            // Runs after every load, including the one from init, so the player is told even when
            // nothing changed.
            onChangeListener.onSubtitlesStyleChanged(
                textSize = selectedSubtitleTextSize.value,
                style = selectedSubtitleStyle.value
            )
        }
    }
}

// Colours of the preview, as the player draws them: a black box behind white text, white text
// alone, or half-transparent white text alone.
private fun PlayerSubtitlesStyle.textBackgroundRes(): Int =
    if (this == PlayerSubtitlesStyle.BLACK_BACKGROUND) android.R.color.black else android.R.color.transparent

/**
 * Same resource as the text box, but subtitlesBackground passes this id on unresolved, while the
 * two colour mappings resolve theirs through resReader.getColor.
 */
private fun PlayerSubtitlesStyle.backgroundRes(): Int = textBackgroundRes()

private fun PlayerSubtitlesStyle.textColorRes(): Int =
    if (this == PlayerSubtitlesStyle.TRANSPARENT_TEXT) R.color.subtitle_text_transparent else android.R.color.white
