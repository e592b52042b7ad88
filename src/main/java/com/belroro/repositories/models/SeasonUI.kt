/*
 * Pairs a season's id and number with its episodes and publish flag as a parcelable value.
 */
package com.belroro.repositories.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SeasonUI(
    val id: Long = 0L,
    val seasonNumber: Int = 0,
    val episodes: List<Episode> = emptyList(),
    val isPublished: Boolean = true,
) : Parcelable {
    companion object {
        /**
         * Equals SeasonUI(), since every value repeats the constructor default.
         */
        val EMPTY = SeasonUI(
            id = 0L,
            seasonNumber = 0,
            episodes = emptyList(),
            isPublished = true,
        )
    }
}
