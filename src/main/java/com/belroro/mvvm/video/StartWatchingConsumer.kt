/*
 * Opens playback through the view model's router when an entity is given; a null entity does
 * nothing.
 */
package com.belroro.mvvm.video

import com.belroro.entity.PlayBackEntity

internal  class StartWatchingConsumer (private val viewModel: VideoInfoViewModel): (PlayBackEntity?) -> Unit {
    override fun invoke(entity: PlayBackEntity?) {
        entity?.let { viewModel.router.openPlayback(it) }
    }
}
