package com.belroro.mvvm.player

import com.belroro.entity.PlayBackEntity

/**
 * Handles a clicked recommendation item.
 *
 * When entity is null, the player closes (`closeWithResult`). Otherwise it enables
 * playWhenReady, resets sync, loads a copy of the item and updates the recommendation title.
 */
internal class RecommendationItemClick(
    private val viewModel: PlayerViewModel
) : Function1<PlayBackEntity?, Unit> {
    override fun invoke(entity: PlayBackEntity?) {
        if (entity == null) {
            viewModel.closeWithResult()
        } else {
            // Both flags are set before loadPlayBackEntity runs.
            viewModel.playWhenReady = true
            viewModel.isSynced = false
            // The copy drops autoPlayEntity, so the loaded item carries no follow-up entity.
            viewModel.loadPlayBackEntity(
                entity.copy(autoPlayEntity = null)
            )
            viewModel.recommendationTitle.i(entity.title)
        }
    }
}
