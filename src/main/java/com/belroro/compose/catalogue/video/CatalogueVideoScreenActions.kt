/*
 * Defines the closed set of events the video catalogue screen sends to its view model's onAction.
 * Because the interface is sealed, a when over it can cover every case.
 */
package com.belroro.compose.catalogue.video

import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.VideoData
import com.belroro.repositories.source.network.api.VideoOrdering

sealed interface CatalogueVideoScreenActions {
    data class OnItemClick(val model: VideoData, val index: Int) : CatalogueVideoScreenActions
    data object OnRefresh : CatalogueVideoScreenActions
    data object LoadNextPage : CatalogueVideoScreenActions
    data class OnListSwitchChange(val value: Boolean) : CatalogueVideoScreenActions
    data class VisibilityChanged(val isVisible: Boolean) : CatalogueVideoScreenActions
    /**
     * A filter change always carries both the genre and the ordering.
     */
    data class OnFilterChanged(val genre: Genre, val ordering: VideoOrdering) : CatalogueVideoScreenActions
}
