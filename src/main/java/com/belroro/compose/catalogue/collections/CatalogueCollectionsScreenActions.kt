package com.belroro.compose.catalogue.collections

import com.belroro.repositories.models.VideoCollection

/**
 * Events the collections screen sends up. OnItemClick carries the position as well as the
 * collection, so both reach the handler.
 */
internal sealed interface CatalogueCollectionsScreenActions {
        /**
         * Refreshing list
         */
        data object OnRefresh : CatalogueCollectionsScreenActions

        /**
         * Load next page
         */
        data object LoadNextPage : CatalogueCollectionsScreenActions

        /**
         * Visibility of the screen has changed
         */
        data class VisibilityChanged(val isVisible: Boolean) : CatalogueCollectionsScreenActions

        /**
         * User has pressed list item
         */
        data class OnItemClick(
                val model: VideoCollection,
                val index: Int,
        ) : CatalogueCollectionsScreenActions
}
