package com.belroro.mvvm.player

import com.belroro.entity.PlayBackEntity

/**
 * Passes the id of [entity] and [position] to the MediaScope repository.
 *
 * @param entity  The playback entity whose id is reported.
 */
internal suspend fun PlayerViewModel.saveMediaScopeProgress(entity: PlayBackEntity, position: Int) {
    // Only the entity id is sent; the position is passed unchanged.
    mediaScopeRepository.saveProgress(entity.id, position)
}
