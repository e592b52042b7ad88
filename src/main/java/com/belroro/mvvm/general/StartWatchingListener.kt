/*
 * Callback that opens playback through the view model's router, and does nothing for a null
 * entity.
 */
package com.belroro.mvvm.general

import com.belroro.entity.PlayBackEntity

private class StartWatchingListener(private val viewModel: GeneralViewModel) :
    (PlayBackEntity?) -> Unit {
    override fun invoke(playBackEntity: PlayBackEntity?) {
        playBackEntity?.let { viewModel.router.openPlayback(it) }
    }
}
