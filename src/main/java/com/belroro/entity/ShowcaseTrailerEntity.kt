/*
 * Represents a showcase trailer as a Parcelable value that carries its playback URL, duration,
 * assets, attached content, and favourite and progress flags. The overridden content, inProgress
 * and isFavourite properties satisfy WithAttachedContent and WithFavourites.
 */
package com.belroro.entity

import android.os.Parcelable
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.showcases.AttachedContent
import com.belroro.repositories.models.showcases.WithAttachedContent
import com.belroro.utils.WithFavourites
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowcaseTrailerEntity(
    val id: Long = 0L,
    val type: VideoType = VideoType.UNKNOWN,
    val title: String = "",
    val playbackUrl: String = "",
    val playName: String = "",
    val duration: Long = 0L,
    val assets: VideoAssets = VideoAssets.EMPTY,
    override val content: AttachedContent = AttachedContent.EMPTY,
    override val inProgress: Boolean = false,
    override val isFavourite: Boolean = false,
) : WithAttachedContent, WithFavourites, Parcelable {

    companion object {
        /**
         * An all-default instance that can serve as a placeholder before real trailer data is
         * available.
         */
        val EMPTY = ShowcaseTrailerEntity()
    }
}
