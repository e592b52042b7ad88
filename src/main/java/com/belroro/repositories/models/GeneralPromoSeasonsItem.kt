/*
 * Holds one entry of a promo seasons line, built either from a LineItem as an ITEM or from a
 * GeneralLines.Line as a COVER. Each factory fills fields from its source and leaves the rest at
 * their defaults. An instance made only of defaults equals EMPTY, which isEmpty checks by
 * data-class equality.
 */
package com.belroro.repositories.models

data class GeneralPromoSeasonsItem(
    override val id: Long = 0L,
    override val parentLineId: Long = 0L,
    override val type: VideoType = VideoType.UNKNOWN,
    val title: String = "",
    val viewType: GeneralPromoSeasonsViewType = GeneralPromoSeasonsViewType.UNKNOWN,
    val badge: Badge = Badge.EMPTY,
    val assets: VideoAssets = VideoAssets.EMPTY,
    val layeredAssets: LayeredAssets = LayeredAssets.EMPTY,
    override val seasonIndex: Int = 0,
    val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
) : LineItemData, PromoLineSeasonItem {

    /**
     * Returns a copy with only parentLineId replaced, leaving the receiver unchanged.
     */
    override fun getWithParentLineId(id: Long): GeneralPromoSeasonsItem {
        return copy(parentLineId = id)
    }

    override val itemTitle: String
        get() = title

    fun hasBadge(): Boolean = badge != Badge.EMPTY

    /**
     * True only when every field matches its default, ageRestrictions Age18 included.
     */
    fun isEmpty(): Boolean = this == EMPTY

    companion object {

        /**
         * Turns the 1-based seasonNumber into a 0-based seasonIndex clamped at 0: season 3 gives
         * 2, and season 1 or 0 gives 0; badge stays EMPTY.
         */
        fun valueOf(value: LineItem): GeneralPromoSeasonsItem
        = GeneralPromoSeasonsItem(
            id = value.id,
            parentLineId = value.parentLineId,
            type = value.type,
            title = value.title,
            viewType = GeneralPromoSeasonsViewType.ITEM,
            assets =  value.assets,
            layeredAssets = value.layeredAssets,
            seasonIndex =  (value.seasonNumber - 1).let { if (it <= 0) 0 else it },
            ageRestrictions = value.ageRestrictions
        )

        /**
         * Takes id, type, assets, badge and age marks from the line's content but parentLineId
         * from the line itself; title and seasonIndex keep their defaults.
         */
        fun valueOf(value: GeneralLines.Line): GeneralPromoSeasonsItem =
            GeneralPromoSeasonsItem(
                id = value.content.id,
                parentLineId = value.id,
                type =  value.content.type,
                viewType = GeneralPromoSeasonsViewType.COVER,
                assets = value.content.assets,
                layeredAssets = value.layeredAssets,
                badge = value.content.badge,
                ageRestrictions = value.content.ageRestrictions
            )

        val EMPTY = GeneralPromoSeasonsItem()
    }
}
