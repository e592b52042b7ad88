/*
 * Decodes a video collection's poster and background strings; two keys use capitalized wire names,
 * and missing keys become empty strings.
 */
package ru.obverix.core.network.api.models.assets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoCollectionAssetsApi(
    val collectionPoster: String = "",
    @SerialName("VcollectionBackground")
    val vCollectionBackground: String = "",
    @SerialName("HcollectionBackground")
    val hCollectionBackground: String = "",
    val collectionPoster3x2: String = ""
) {
    companion object {
        /**
         * Shared default instance, exposed to Java as a static field.
         */
        @JvmField
        val EMPTY = VideoCollectionAssetsApi()
    }
}
