/*
 * A line item whose isEmpty is always true, with id 0 and type UNKNOWN by default.
 */
package com.belroro.repositories.models.search.showcases.lineitems

import com.belroro.repositories.models.VideoType

data class SearchShowcaseLineItemEmpty(
    override val id: Long = 0,
    val type: VideoType = VideoType.UNKNOWN,
) : SearchShowcaseLineItemData {
    override fun isEmpty(): Boolean = true
}
