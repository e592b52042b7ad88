/*
 * Holds everything the collection screen draws: the collection, its items, other collections, and
 * the loading and error flags.
 */
package com.belroro.compose.video.collection

import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.VideoCollection

data class CollectionScreenState(
    val collection: VideoCollection = VideoCollection.EMPTY,
    val collectionItems: List<LineItem> = emptyList(),
    val otherCollections: List<VideoCollection> = emptyList(),

    val isRefreshing: Boolean = false,
    val networkError: NetErrorType = NetErrorType.NO_ERROR,
    val isContentNotFound: Boolean = false,
) {
    companion object {
        /**
         * A shared instance made entirely of defaults: an empty collection, no items, not
         * refreshing, and no error.
         */
        val empty = CollectionScreenState()
    }
}
