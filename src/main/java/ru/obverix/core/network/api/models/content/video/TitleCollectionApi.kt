/*
 * Describes a serializable video title collection; every field has a default, so JSON missing any
 * key still decodes instead of failing.
 */
package ru.obverix.core.network.api.models.content.video

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoCollectionAssetsApi
import ru.obverix.core.network.api.models.common.LineTypeApi

/**
 * With defaults on every parameter, a no-argument call builds a blank instance with type Unknown
 * and empty assets.
 */
@Serializable
data class TitleCollectionApi(
    val id: Long = 0,
    val title: String = "",
    val seoTitle: String = "",
    val seoDescription: String = "",
    val description: String = "",
    val type: LineTypeApi = LineTypeApi.Unknown,
    val assets: VideoCollectionAssetsApi = VideoCollectionAssetsApi.EMPTY,
    val slug: String = "",
    val color: String = ""
) {
    companion object {
        private val EMPTY = TitleCollectionApi()
    }
}
