/*
 * Parcelable carrier of play name, play context, video publish date and published flag, and a
 * percentage, all defaulting to empty values.
 */
package com.belroro.repositories.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WatchContext(
    val playName: String = "",
    val playContext: String = "",
    val videoPublishDate: String = "",
    val videoPublished: Boolean = false,
    val percentage: Int = 0
) : Parcelable {

    companion object {
        val EMPTY = WatchContext()
    }
}
