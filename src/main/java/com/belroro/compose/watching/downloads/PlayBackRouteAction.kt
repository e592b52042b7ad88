/*
 * Opens the playback screen for the given playback entity through the view model's main router.
 */
package com.belroro.compose.watching.downloads

import com.belroro.entity.PlayBackEntity

class PlayBackRouteAction(
    private val viewModel: WatchingDownloadViewModel,
    private val playBackEntity: PlayBackEntity
) {
    suspend operator fun invoke() {
        viewModel.mainRouter.openPlayback(playBackEntity)
    }
}
