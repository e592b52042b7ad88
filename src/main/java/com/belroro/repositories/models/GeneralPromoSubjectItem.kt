/*
 * Holds one entry of a promo subject line, built from a LineItem as an ITEM or from a
 * GeneralLines.Line as a COVER of type COLLECTION. It carries no title, so itemTitle is always
 * empty.
 */
package com.belroro.repositories.models

data class GeneralPromoSubjectItem(
    override val id: Long = 0L,
    override val parentLineId: Long = 0L,
    override val type: VideoType = VideoType.UNKNOWN,
    val viewType: GeneralPromoSubjectViewType = GeneralPromoSubjectViewType.UNKNOWN,
    val layeredAssets: LayeredAssets = LayeredAssets.EMPTY,
    val ageRestrictions: AgeMarkData = AgeMarkData.Age18
) : LineItemData {

    /**
     * Copies with only parentLineId changed.
     */
    override fun getWithParentLineId(id: Long): GeneralPromoSubjectItem {
        return copy(parentLineId = id)
    }

    override val itemTitle: String
        get() = ""

    /**
     * Compares against EMPTY by data-class equality, so every default, Age18 included, must match.
     */
    fun isEmpty(): Boolean = this == EMPTY

    companion object {


        fun valueOf(value: LineItem): GeneralPromoSubjectItem
                = GeneralPromoSubjectItem(
            id = value.id,
            parentLineId = value.parentLineId,
            type = value.type,
            viewType = GeneralPromoSubjectViewType.ITEM,
            layeredAssets =  value.layeredAssets,
            ageRestrictions = value.ageRestrictions
        )

        /**
         * Uses the line's collectionId, converted with toLong, as id, and takes age restrictions
         * from the line's content.
         */
        fun valueOf(value: GeneralLines.Line): GeneralPromoSubjectItem
                = GeneralPromoSubjectItem(
            id = value.collectionId.toLong(),
            parentLineId = value.id,
            type = VideoType.COLLECTION,
            viewType = GeneralPromoSubjectViewType.COVER,
            layeredAssets = value.layeredAssets,
            ageRestrictions = value.content.ageRestrictions,
        )

        val EMPTY = GeneralPromoSubjectItem()
    }
}
