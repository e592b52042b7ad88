/*
 * Parcelable model of a titled collection; every field has a default, so constructing it with no
 * arguments yields a blank instance.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TitleCollection(
    val id: Long = 0,
    val title: String = "",
    val seoTitle: String = "",
    val seoDescription: String = "",
    val description: String = "",
    val type: LineType = LineType.UNKNOWN,
    val assets: VideoCollectionAssets = VideoCollectionAssets.Companion.EMPTY,
    val slug: String = "",
    val color: String? = null
) : Parcelable {
    companion object {
        /**
         * Single shared all-default instance; data-class equality makes any all-default copy equal
         * to it.
         */
        val EMPTY = TitleCollection()
    }
}
