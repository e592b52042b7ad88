/*
 * Adds the video to favourites when the favourite flag is true and removes it otherwise, then
 * reloads the stored status into the flag; a missing status sets it to false.
 */
package com.belroro.mvvm.video

class AddToFavoriteAction(private val model: VideoInfoViewModel) {

    suspend fun run() {
        if (model.favorited.value) {
            model.favoritesRepository.addToFavorite(model.videoId)
        } else {
            model.favoritesRepository.deleteFavorite(model.videoId)
        }
        val result = model.favoritesRepository.getFavoriteStatus(model.videoId)
        model.favorited.value = result.data?.status ?: false
    }
}
