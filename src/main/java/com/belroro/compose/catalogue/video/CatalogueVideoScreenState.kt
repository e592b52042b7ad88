/*
 * Holds the immutable UI state of the video catalogue screen, which the view model replaces
 * through copy calls; the defaults start with one placeholder genre, release ordering, small list
 * and no error.
 */
package com.belroro.compose.catalogue.video

import com.belroro.compose.common.videoitems.ListType
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.VideoData
import com.belroro.repositories.source.network.api.VideoOrdering

data class CatalogueVideoScreenState(
    val genres: List<Genre> = listOf(Genre.EMPTY),
    val currentOrdering: VideoOrdering = VideoOrdering.RELEASE,
    val currentGenre: Genre = Genre.EMPTY,
    val items: List<VideoData> = emptyList(),
    val listType: ListType = ListType.SMALL,
    val isRefreshing: Boolean = false,
    val networkError: NetErrorType = NetErrorType.NO_ERROR,
    val listEndReached: Boolean = false,
    val isProxy: Boolean = false
) {
    companion object {
        /**
         * Shared all-defaults instance used as the starting state.
         */
        val EMPTY = CatalogueVideoScreenState()
    }
}
