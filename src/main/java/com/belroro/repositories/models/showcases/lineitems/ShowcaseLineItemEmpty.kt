/*
 * A line item whose isEmpty always returns true; it inherits the empty DrawItem, so it renders
 * nothing.
 */
package com.belroro.repositories.models.showcases.lineitems

import com.belroro.repositories.models.VideoType

data class ShowcaseLineItemEmpty(
    override val id: Long = 0L,
    override val type: VideoType = VideoType.UNKNOWN,
) : ShowcaseLineItemData {
    override fun isEmpty(): Boolean = true
}
