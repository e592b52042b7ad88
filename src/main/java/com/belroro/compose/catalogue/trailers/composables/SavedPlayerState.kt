/*
 * Parcelable record of a media item's id, index and playback position.
 */
package com.belroro.compose.catalogue.trailers.composables

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedPlayerState(
    val mediaId: String,
    val mediaItemIndex: Int,
    val position: Long
) : Parcelable
