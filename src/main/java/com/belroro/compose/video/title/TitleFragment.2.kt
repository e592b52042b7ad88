package com.belroro.compose.video.title

import com.belroro.repositories.source.network.api.CatalogueType

fun buildWatchPath(catalogueType: CatalogueType, titleId: Long, slug: String): String {
    val prefix = when (catalogueType) {
        CatalogueType.MOVIES -> "movies"
        CatalogueType.SERIES -> "series"
        CatalogueType.SEASONS -> "seasons"
        else -> ""
    }
    val slugPart = if (slug.isBlank()) "" else "_$slug"

    // With MOVIES, 42 and "dune" this gives "/watch/movies_42_dune"; a blank slug gives
    // "/watch/movies_42".
    return "/watch/${prefix}_$titleId$slugPart"
}
