/*
 * Holds the collections list state: the loaded items, the refresh and error flags, the paging
 * position and the end-of-list flag.
 */
package com.belroro.compose.catalogue.collections

import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.VideoCollection

internal data class CatalogueCollectionsScreenState(
        val data: List<VideoCollection> = emptyList(),
        val isRefreshing: Boolean = false,
        val networkError: NetErrorType = NetErrorType.NO_ERROR,
        val page: Int = 0,
        val listEndReached: Boolean = false,
        val isProxy: Boolean = false,
) {

        companion object {
                /**
                 * Shared instance built entirely from the defaults: no data, page 0 and no error.
                 */
                val EMPTY = CatalogueCollectionsScreenState()
        }
}
