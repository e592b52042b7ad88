/*
 * Parcelable form of the media id, item index and position kept across recreation.
 */
package com.belroro.widget.compose.widget.trailers

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedPlayerState(
    val mediaId: String,
    val mediaItemIndex: Int,
    val position: Long,
) : Parcelable
