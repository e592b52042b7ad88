/*
 * Parcelable record of a media id, an item index and a playback position.
 */
package com.belroro.compose.catalogue.trailers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedPlayerState(
    val mediaId: String,
    val mediaItemIndex: Int,
    val position: Long,
) : Parcelable
