/*
 * Holds one video collection's data with a default for every field, so the no-argument instance
 * serves as the shared EMPTY value.
 */
package com.belroro.repositories.models

import androidx.compose.ui.graphics.Color
import com.belroro.entity.ItemWithId
import com.belroro.utils.safeParseColor

/**
 * This class contains all the information needed to define a single collection.
 * */
data class VideoCollection(
        override val id: Long = 0L,
        val title: String = "",
        val type: LineType = LineType.UNKNOWN,
        val seoTitle: String = "",
        val seoDescription: String = "",
        val assets: VideoCollectionAssets = VideoCollectionAssets.EMPTY,
        val slug: String = "",
        val url: String = "",
        val webUrl: String = "",
        val color: String = "#5D6366",
        val backgroundColor: String = "#5D6366",
) : ItemWithId {

    /**
     * Parsed anew from the color string on each read, not cached.
     */
    val collectionColor: Color get() = color.safeParseColor()

    /**
     * Reference check: an equal but separately built default instance is not empty.
     */
    fun isEmpty(): Boolean = this === EMPTY

    companion object {
        val EMPTY = VideoCollection()
    }
}
