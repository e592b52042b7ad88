/*
 * Holds a promo banner entry of a line, read from JSON where type and banner come under other
 * keys.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

data class PromoLineItem(
    override val id: Long = 0L,
    override val parentLineId: Long = 0L,

    @Json(name = "content_type")
    override val type: VideoType = VideoType.UNKNOWN,

    @Json(name = "url")
    val bannerUrl: String = "",
    override val seasonIndex: Int = 0
) : LineItemData, PromoLineSeasonItem {

    override val itemTitle: String
        get() = ""

    /**
     * Identity check: only the shared EMPTY counts, not an equal copy.
     */
    val isEmpty: Boolean
        get() = this === EMPTY

    fun hasLogo(): Boolean = bannerUrl.isNotEmpty()

    override fun getWithParentLineId(id: Long): PromoLineItem = copy(parentLineId = id)

    companion object {
        val EMPTY = PromoLineItem()
    }
}
