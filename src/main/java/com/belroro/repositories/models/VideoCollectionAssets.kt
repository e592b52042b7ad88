/*
 * Groups a collection's asset strings as a Parcelable value; the Json annotations map the
 * serialized background and poster keys onto these properties.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoCollectionAssets(
        val collectionPoster: String = "",
        @Json(name = "VcollectionBackground") val vCollectionBackground: String = "",
        @Json(name = "HcollectionBackground") val hCollectionBackground: String = "",
        @Json(name = "collectionPoster3x2") val collectionPoster3x2: String = "",
) : Parcelable {

    /**
     * Builds a new ContentAssets on each access, passing the horizontal background first and the
     * vertical second.
     */
    val contentAssets get() = ContentAssets(hCollectionBackground, vCollectionBackground)

    companion object {
        val EMPTY = VideoCollectionAssets()
    }
}
