package com.belroro.mvvm.video

import com.belroro.repositories.source.network.api.CatalogueType

/**
 * MOVIES, 42, "abc" gives "/watch/movies_42_abc"; other types give "/watch/_42"; a blank slug is
 * dropped.
 */
fun buildWatchPath(catalogueType: CatalogueType, id: Long, slug: String): String =
    "/watch/${
        when (catalogueType) {
            CatalogueType.SERIES -> "series"
            CatalogueType.SEASONS -> "seasons"
            CatalogueType.MOVIES -> "movies"
            else -> ""
        }
    }_${id}${if (slug.isNotBlank()) "_$slug" else ""}"
