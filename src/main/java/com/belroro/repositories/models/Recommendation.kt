/*
 * Parcelable recommended item with id, title, type, links, assets, age mark, live broadcast and
 * badge; every field has a default, so Recommendation() builds a placeholder with id 0.
 */
package com.belroro.repositories.models

import android.os.Parcelable

import com.belroro.entity.ItemWithId

import kotlinx.parcelize.Parcelize

@Parcelize
data class Recommendation(
        override val id: Long = 0,
        val title: String = "",
        val type: VideoType = VideoType.UNKNOWN,
        val url: String = "",
        val webUrl: String = "",
        val assets: VideoAssets = VideoAssets.EMPTY,
        val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
        val liveBroadcast: LiveBroadCast = LiveBroadCast.EMPTY,
        val badge: Badge = Badge.EMPTY
) : Parcelable, ItemWithId {
    /**
     * Only negates liveBroadcast.isEmpty(), so what counts as having a broadcast is decided
     * entirely by that check.
     */
    fun hasLiveBroadcast() = !liveBroadcast.isEmpty()
}
