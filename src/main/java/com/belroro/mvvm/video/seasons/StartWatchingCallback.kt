/*
 * Opens playback through the view model's router when a playback result arrives; a null result
 * does nothing.
 */
package com.belroro.mvvm.video.seasons

import com.belroro.entity.PlayBackEntity

class StartWatchingCallback(private val viewModel: VideoSeasonsViewModel) : (PlayBackEntity?) -> Unit {
    override fun invoke(result: PlayBackEntity?) {
        result?.also {
            viewModel.router.openPlayback(it)
        }
    }
}
