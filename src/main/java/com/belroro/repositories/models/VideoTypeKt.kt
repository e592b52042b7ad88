/*
 * Extension that sorts a VideoType into one of two catalogues.
 */
@file:JvmName("VideoTypeKt")

package com.belroro.repositories.models

import com.belroro.repositories.source.network.api.CatalogueType

fun VideoType.toCatalogueType(): CatalogueType {
    return when (this) {
        // Only these two map to MOVIES; all others, UNKNOWN included, give SERIES.
        VideoType.MOVIE, VideoType.TV_MOVIE -> CatalogueType.MOVIES
        else            -> CatalogueType.SERIES
    }
}
