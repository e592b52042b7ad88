/*
 * Parcelable line item for one trailer. fromTrailer builds it from a repository Trailer, and
 * getWithParentLineId rebinds it to a parent line. Its item title is the trailer title.
 */
package com.belroro.entity

import android.os.Parcelable
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.Trailer
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrailerEntity(
    override val id: Long = 0,
    override val parentLineId: Long = 0,
    override val type: VideoType = VideoType.TRAILER,
    val title: String = "",
    val playbackUrl: String = "",
    val playName: String = "",
    val duration: Long = 0,
    val assets: VideoAssets = VideoAssets.EMPTY,
    val content: Video = Video.EMPTY,
    val inProgress: Boolean = false,
    val isFavorite: Boolean = false,
    val lineId: Long = 0,
) : LineItemData, Parcelable {
    override val itemTitle: String
        get() = title

    /**
     * Returns a new copy with only parentLineId replaced, leaving this instance unchanged.
     */
    override fun getWithParentLineId(parentLineId: Long): LineItemData {
        return copy(parentLineId = parentLineId)
    }

    companion object {
        val EMPTY = TrailerEntity()

        /**
         * Copies id, title, playName, duration, assets and content from the trailer and sets
         * lineId. parentLineId stays 0, type stays TRAILER, playbackUrl stays empty and both flags
         * stay false.
         */
        fun fromTrailer(value: Trailer, lineId: Long): TrailerEntity {
            return TrailerEntity(
                id = value.id,
                title = value.title,
                playName = value.playName,
                duration = value.duration,
                assets = value.assets,
                content = value.content,
                lineId = lineId
            )
        }
    }
}
