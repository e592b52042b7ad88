package com.belroro.mvvm.player

import com.belroro.entity.PlayBackEntity

/**
 * Handles a clicked recommendation item.
 *
 * When entity is null, the player closes (`onCloseClick`). Otherwise it enables
 * playWhenReady, resets sync, loads the item and shows its title.
 */
internal class RecommendationItemClick(
    private val viewModel: PlayerViewModel
) : Function1<PlayBackEntity?, Unit> {
    override fun invoke(entity: PlayBackEntity?) {
        if (entity == null) {
            viewModel.onCloseClick()
        } else {
            // Both flags are set before syncVideo runs.
            viewModel.playWhenReady = true
            viewModel.isSynced = false
            viewModel.syncVideo(entity)
            viewModel.subtitleText.postValue(entity.title)
        }
    }
}
