/*
 * Models a trailer decoded from network JSON with kotlinx.serialization; any missing key falls
 * back to its constructor default.
 */
package ru.obverix.core.network.api.models.content.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi

/**
 * The isMain property maps to the JSON key "main".
 */
@Serializable
data class TrailerApi(
    val id: Long = 0L,
    val title: String = "",
    @SerialName("main") val isMain: Boolean = false,
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val isPublished: Boolean = false,
    val duration: Long = 0L
) {
    companion object {
        /**
         * Passes the defaults by position, so this equals TrailerApi().
         */
        val EMPTY = TrailerApi(
            0L,
            "",
            false,
            VideoAssetsApi.EMPTY,
            false,
            0L
        )
    }
}
