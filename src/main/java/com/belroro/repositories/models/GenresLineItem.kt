/*
 * Describes one genre entry of a line: Moshi reads it from JSON, Android passes it as a
 * Parcelable, and it fills the shared LineItemData contract from its own fields.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import androidx.annotation.ColorInt
import com.belroro.utils.parseColor
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenresLineItem(
    override val id: Long = 0L,
    override val parentLineId: Long = 0L,
    override val type: VideoType = VideoType.UNKNOWN,
    val title: String = "",
    val contentType: GenresItemContentType = GenresItemContentType.UNKNOWN,
    val assets: VideoAssets = VideoAssets.EMPTY,
    val webUrl: String = "",
    @Json(name = "backgroundColor")
    val color: String = "#00000000",
) : LineItemData, Parcelable {

    override val itemTitle: String
        get() = title

    /**
     * Parsed from color on each read, not stored.
     */
    @get:ColorInt
    val backgroundColor: Int
        get() = color.parseColor()

    /**
     * Value equality, so any item built with all defaults counts as empty.
     */
    val isEmpty: Boolean
        get() = this == EMPTY

    override fun getWithParentLineId(id: Long): GenresLineItem = copy(parentLineId = id)

    companion object {
        val EMPTY = GenresLineItem()
    }
}
