/*
 * Describes one piece of content shown in a line as an immutable, parcelable record. Every field
 * has a default, so the no-argument constructor builds the EMPTY sentinel, and the emptiness
 * checks compare against it. Moshi reads the episode and season numbers from snake_case keys.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.belroro.entity.ItemWithId
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Класс, описывающий контент, находящийся в линии
 */
@Parcelize
data class LineItem constructor(
    override val id: Long = 0L,
    val title: String = "",
    val assets: VideoAssets = VideoAssets.EMPTY,
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    override val type: VideoType = VideoType.UNKNOWN,

    //Видео опубликовано
    val videoPublished: Boolean = false,
    val duration: Double = 0.0,
    val main: Boolean = false,
    val smallLogo: String = "",
    val noTrimLogo: String = "",
    val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
    val layeredAssets: LayeredAssets = LayeredAssets.EMPTY,

    @Json(name = "episode_number")
    val episodeNumber: Int = 0,
    @Json(name = "season_number")
    val seasonNumber: Int = 0,
    val liveBroadcast: LiveBroadCast = LiveBroadCast.EMPTY,
    val badge: Badge = Badge.EMPTY,
    override val parentLineId: Long = 0L,
) : LineItemData, ItemWithId, Parcelable {

    override val itemTitle: String
        get() = title

    /**
     * Only parentLineId changes, so the same content can be placed into another line while keeping
     * everything else.
     */
    override fun getWithParentLineId(id: Long): LineItem = copy(parentLineId = id)

    fun hasBadge() = !badge.isEmpty()

    fun hasLiveBroadcast() = !liveBroadcast.isEmpty()

    fun hasTitle() = !title.isBlank()

    val poster : String
        get() = if(!isEmpty() && assets.productPoster.isEmpty()) {
            smallLogo
        } else assets.productPoster

    /**
     * Data-class equality, so any item whose fields all equal the defaults counts as empty, not
     * just this instance.
     */
    fun isEmpty() = this == EMPTY

    companion object {
        val EMPTY = LineItem()
    }
}
