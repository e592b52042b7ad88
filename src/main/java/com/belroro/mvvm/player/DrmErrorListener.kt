package com.belroro.mvvm.player

import androidx.lifecycle.viewModelScope
import com.belroro.extensions.collectOnce
import com.belroro.player.OnDrmErrorListener

internal class DrmErrorListener(
    private val viewModel: PlayerViewModel
) : OnDrmErrorListener {

    /**
     * Fires on a DRM error.
     *
     * Shows the playback error dialog with its default arguments and closes the player
     * once the dialog delivers a result.
     */
    override fun onDrmError(e: Exception) {
        // The exception is never read, so every DRM error gets the same dialog and close.
        viewModel.playBackHelper.createErrorDialog()
            .collectOnce(viewModel.viewModelScope) { viewModel.onCloseClick() }
    }
}
