/*
 * Holds one season's ids, titles, links, episode count and parent series as an immutable
 * parcelable value, with EMPTY placeholders for both season and series.
 */
package com.belroro.repositories.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parcel code from the constructor properties, so each nested type must also
 * be parcelable.
 */
@Parcelize
data class Season(
    val id: Long = 0L,
    val title: String = "",
    val originalTitle: String = "",
    val seasonNumber: Int = 0,
    val number: Int = 0,
    val assets: VideoAssets = VideoAssets.EMPTY,
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val episodeCount: Int = 0,
    val series: Series = Series.EMPTY,
    val published: Boolean = true,
) : Parcelable {

    @Parcelize
    data class Series(
        val id: Long = 0L,
        val title: String = "",
        val productPoster: String = "",
        val assets: VideoAssets = VideoAssets.EMPTY,
    ) : Parcelable {
        companion object {
            /**
             * Equal to Series(), since every value repeats the constructor default.
             */
            val EMPTY = Series(
                id = 0L,
                title = "",
                productPoster = "",
                assets = VideoAssets.EMPTY,
            )
        }
    }

    companion object {
        /**
         * Equals Season() field by field; published stays true even in this placeholder.
         */
        val EMPTY = Season(
            id = 0L,
            title = "",
            originalTitle = "",
            seasonNumber = 0,
            number = 0,
            assets = VideoAssets.EMPTY,
            url = "",
            webUrl = "",
            playbackUrl = "",
            episodeCount = 0,
            series = Series.EMPTY,
            published = true,
        )
    }
}
