/*
 * Parcelable record of a video's id, type, catalogue and product ids, with a shared EMPTY default.
 */
package com.belroro.repositories.models

import android.os.Parcelable

import com.belroro.repositories.source.network.api.CatalogueType

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoPurchasesDTO(
    val videoId: Long = 0,
    val videoType: VideoType = VideoType.UNKNOWN,
    val catalogueType: CatalogueType = CatalogueType.UNKNOWN,
    val productIds: List<Long> = emptyList(),
) : Parcelable {
    /**
     * Compares identity, not equality, so a separately built VideoPurchasesDTO() with the same
     * defaults returns false.
     */
    val isEmpty: Boolean get() = this === EMPTY

    companion object {
        val EMPTY = VideoPurchasesDTO()
    }
}
