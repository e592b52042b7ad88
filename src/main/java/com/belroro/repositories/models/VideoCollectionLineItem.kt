/*
 * Builds a collection line item from a collection entity and parses its color string into an
 * Android color int. Every field has a default, and the all-defaults instance is EMPTY, which
 * isEmpty compares against.
 */
package com.belroro.repositories.models

import android.graphics.Color
import com.belroro.entity.ItemWithId

data class VideoCollectionLineItem(
    override val id: Long = 0L,
    override val parentLineId: Long = 0L,
    override val type: VideoType = VideoType.UNKNOWN,
    val title: String = "",
    val lineType: LineType = LineType.COLLECTION,
    val seoTitle: String = "",
    val seoDescription: String = "",
    val assets: VideoCollectionAssets = VideoCollectionAssets.EMPTY,
    val slug: String = "",
    val url: String = "",
    val webUrl: String = "",
    val color: String = "#00000000"
) : LineItemData {
    override val itemTitle: String
        get() = title

    /**
     * Only parentLineId changes; every other field is carried over by the data-class copy.
     */
    override fun getWithParentLineId(id: Long): VideoCollectionLineItem = copy(
        parentLineId = id
    )

    /**
     * Data-class equality, so any instance whose fields all hold their defaults counts as empty.
     */
    fun isEmpty() = this == EMPTY

    /**
     * parseColor throws on an unparseable string; the default "#00000000" has alpha zero, so it is
     * fully transparent.
     */
    val collectionColor
        get() = Color.parseColor(color)

    companion object {
        // The cast throws ClassCastException for anything that is not a VideoCollection;
        // parentLineId and type keep their defaults of 0 and UNKNOWN.
        fun valueOf(value: ItemWithId): VideoCollectionLineItem = value.let { item ->
            item as VideoCollection
            VideoCollectionLineItem(
                id = item.id,
                title = item.title,
                lineType = LineType.COLLECTION,
                seoTitle = item.seoTitle,
                seoDescription = item.seoDescription,
                assets = item.assets,
                slug = item.slug,
                url = item.url,
                webUrl = item.webUrl,
                color = item.backgroundColor
            )
        }

        val EMPTY: VideoCollectionLineItem = VideoCollectionLineItem()
    }
}
