/*
 * Defines the actions the collection screen sends to its view model, each carrying the data accept
 * needs.
 */
package com.belroro.compose.video.collection

import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.VideoCollection

sealed interface CollectionScreenActions {
    /**
     * index is the item's position, which is reported with the click event.
     */
    data class OnCollectionItemClick(
        val item: VideoCollection,
        val index: Int,
    ) : CollectionScreenActions

    data class OnItemClick(
        val item: LineItem,
        val index: Int,
    ) : CollectionScreenActions

    data object OnBackClick : CollectionScreenActions
    data object OnRefresh : CollectionScreenActions
}
