/*
 * Describes a trailer video shown in a showcase line, along with its attached content. Every
 * constructor value has a default, so the no-argument instance acts as the empty marker.
 */
package com.belroro.repositories.models.showcases.lineitems

import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.showcases.AttachedContent
import com.belroro.repositories.models.showcases.WithAttachedContent

data class ShowcaseLineItemTrailer(
    val id: Long = 0,
    val type: VideoType = VideoType.UNKNOWN,
    val title: String = "",
    val playbackUrl: String = "",
    val playName: String = "",
    val duration: Long = 0,
    val assets: VideoAssets = VideoAssets.EMPTY,
    override val content: AttachedContent = AttachedContent.EMPTY,

    ):WithAttachedContent {
    val isCanFavourite: Boolean
        get() = type == VideoType.SERIES || type == VideoType.MOVIE || type == VideoType.TV_MOVIE

    fun isEmpty(): Boolean {
        // Data-class equality compares every constructor field, so a single non-default value
        // makes this false.
        return this == EMPTY
    }

    companion object {
        val EMPTY = ShowcaseLineItemTrailer()
    }
}
