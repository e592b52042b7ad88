/*
 * Applies one card swipe: a left swipe stores a dislike and a right swipe a like for
 * model.currentVideo through the favorites repository, and other directions store nothing. In
 * every case the first entry of model.videos is removed and the shorter list is posted.
 */
package com.belroro.mvvm.onboarding.ftu

import com.belroro.repositories.models.CatalogueVideo
import com.belroro.repositories.models.NullableStatus
import com.yuyakaido.android.cardstackview.Direction

internal class OnCardSwiped(private val model: FtuViewModel, private val direction: Direction?) {

    suspend fun run() {
        model.currentVideo?.apply {
            when (direction) {
                Direction.Left -> model.favoritesRepository.putLikeState(id, NullableStatus(false))
                Direction.Right -> model.favoritesRepository.putLikeState(id, NullableStatus(true))
                else -> Unit
            }
        }
        model.videos.postValue(mutableListOf<CatalogueVideo>().apply {
            addAll(model.videos.value)
            removeAt(0)
        })
    }
}
