package com.belroro.mvvm.video

class AddToFavoriteAction(private val model: VideoInfoViewModel) {

    suspend fun run() {
        if (model.favorited.value) {
            model.favoritesRepository.addToFavorites(model.videoId)
        } else {
            model.favoritesRepository.removeFromFavorites(model.videoId)
        }
        // Refetch after the change so favorited holds the server's status, not the request.
        val result = model.favoritesRepository.fetchFavoriteStatus(model.videoId)
        model.favorited.value = result.data.status
    }
}
