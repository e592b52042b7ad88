/*
 * Sends a new like state, then reloads the stored state and passes it to the view model.
 */
package com.belroro.mvvm.video

import com.belroro.R
import com.belroro.repositories.models.NullableStatus

class LikeClickAction(private val model: VideoInfoViewModel) {

    suspend fun run() {
        // An outlined icon with no status sends true, a filled icon with a status sends false, and
        // any other combination sends null.
        val status = NullableStatus(
            status = when {
                model.likeIcon.value == R.drawable.ic_like_outlined && !model.likeStatus.value -> {
                    true
                }
                model.likeIcon.value == R.drawable.ic_like && model.likeStatus.value -> {
                    false
                }
                else -> null
            }
        )
        model.favoritesRepository.putLikeState(model.videoId, status)
        val result = model.favoritesRepository.getLikeState(model.videoId)
        model.setupLikeStatus(result.data, true)
    }
}
