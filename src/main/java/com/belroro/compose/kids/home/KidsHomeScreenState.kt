/*
 * Holds the kids home grid: videos, genres and the selected genre, the list layout, loading and
 * paging flags, and the error. isLoading, isLastPage and netErrorType only read loading,
 * endReached and error, so copy must set those underlying fields.
 */
package com.belroro.compose.kids.home

import com.belroro.compose.common.videoitems.ListType
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.VideoData

data class KidsHomeScreenState(
    val videos: List<VideoData> = emptyList(),
    val genres: List<Genre> = emptyList(),
    val genre: Genre = Genre.EMPTY,
    val listType: ListType = ListType.BIG,
    val loading: Boolean = false,
    val error: NetErrorType = NetErrorType.NO_ERROR,
    val blockUpgrade: Boolean? = null,
    val endReached: Boolean = false,
    val isGeoBlocked: Boolean = false,
) {
    val isLoading: Boolean
        get() = loading

    val isLastPage: Boolean
        get() = endReached

    val netErrorType: NetErrorType
        get() = error

    companion object {
        val default = KidsHomeScreenState()
    }
}
