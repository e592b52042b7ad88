/*
 * Drives a dialog with two actions. The negative action signals dismissal at once. The positive
 * action asks PlayBackHelper to play the content named by videoType, catalogueType and contentId,
 * marks loading while it waits, and signals dismissal only if an entity comes back.
 */
package com.belroro.dialogs.geo_error

import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi

import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.utils.PlayBackHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@UnstableApi
class GeoErrorDialogViewModel @Inject constructor(private val playBackHelper: PlayBackHelper) :
    BaseViewModel() {

    private val mutableScreenState = MutableStateFlow(GeoErrorDialogScreenState())
    internal val screenStateFlow: StateFlow<GeoErrorDialogScreenState> = mutableScreenState

    /**
     * Starts at UNDEFINED. A StateFlow emits only when its value changes, so a repeat click on the
     * same button sends nothing new.
     */
    internal val dismissFlow = MutableStateFlow(GeoErrorDismiss.UNDEFINED)

    /**
     * These are read when the coroutine runs, so set them before onPositiveClick; otherwise the
     * UNKNOWN and 0L defaults are passed.
     */
    internal var videoType: VideoType = VideoType.UNKNOWN
    internal var catalogueType: CatalogueType = CatalogueType.UNKNOWN
    internal var contentId: Long = 0L

    fun onNegativeClick() {
        dismissFlow.update { GeoErrorDismiss.DISMISS_NEGATIVE }
    }

    fun onPositiveClick() {
        viewModelScope.launch {
            // The loading flag is set here because showLoading is false, so the helper shows no
            // loading of its own.
            mutableScreenState.update { it.copy(isLoading = true) }
            // The callback clears loading whether or not an entity arrives, so a null result
            // leaves the dialog open and usable.
            playBackHelper.playEntity(
                videoType = videoType,
                videoId = contentId,
                catalogueType = catalogueType,
                showLoading = false,
                contentAssets = null,
                callback = { entity ->
                    mutableScreenState.update { it.copy(isLoading = false) }
                    // Dismiss only when playback data was obtained
                    if (entity != null) {
                        dismissFlow.update { GeoErrorDismiss.DISMISS_POSITIVE }
                    }
                }
            )
        }
    }
}
