/*
 * Holds the data for one video's seasons as an immutable Parcelable value, so it can be passed in
 * a Bundle or saved state. Every field has a default, which is what lets EMPTY stand for a blank
 * instance.
 */
package com.belroro.entity

import android.os.Parcelable
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.WatchContext
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeasonsEntity(
    val videoId: Long = 0L,
    val title: String = "",
    val originalTitle: String = "",
    val background: ContentAssets = ContentAssets.EMPTY,
    val seasons: List<Video> = emptyList(),
    val watchContext: List<WatchContext> = emptyList(),
    val trailers: List<LineItem> = emptyList(),
    val position: Int = 0,
    val assets: VideoAssets = VideoAssets.EMPTY,
    val seasonsEnabledTuple: List<SeasonEnabledTuple> = emptyList(),
) : Parcelable {

    companion object {
        /**
         * A shared all-default instance. Data-class equality lets callers compare any value
         * against it to detect "no seasons".
         */
        val EMPTY = SeasonsEntity()
    }
}
