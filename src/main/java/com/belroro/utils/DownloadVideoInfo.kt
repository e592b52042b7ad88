/*
 * Bundles a video's type, id and catalogue type with the root item's background and title into one
 * value.
 */
package com.belroro.utils

import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType

data class DownloadVideoInfo(
    val videoType: VideoType,
    val videoId: Long,
    val catalogueType: CatalogueType,
    val rootBackground: ContentAssets,
    val rootTitle: String
)
