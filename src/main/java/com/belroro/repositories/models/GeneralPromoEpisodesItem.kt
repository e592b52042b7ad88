package com.belroro.repositories.models

import com.belroro.lists.general.lines.promo.episodes.PromoEpisodeViewType

/**
 * Object to store Promo "Season" and Promo episodes data.
 *
 * @param id Line item id or Collection id (if item is promo)
 * @param parentLineId Line id (the item belongs to)
 * @param type Video type
 * @param viewType View type of the promo item (`ITEM` for episodes, `COVER` for collection)
 * @param title Item title (only for promo item)
 * @param description Item description (only for promo item)
 * @param assets Assets
 * @param layeredAssets Layered assets
 * @param videoPublished Flag indicating if the video is published
 * @param duration Video duration (only for episode)
 * @param episodeNumber Episode number (only for episode)
 * @param badge Marker or badge (only for promo item)
 * @param ageRestrictions Age marker
 * @param parentContentId Id of the line content
 * @param seasonNumber Season number (only for episode)
 * @param content Line content
 */
data class GeneralPromoEpisodesItem(
    override val id: Long = 0L,
    override val parentLineId: Long = 0L,
    override val type: VideoType = VideoType.UNKNOWN,

    val viewType: PromoEpisodeViewType = PromoEpisodeViewType.ITEM,
    val title: String = "",
    val description: String = "",
    val assets: VideoAssets = VideoAssets.EMPTY,
    val layeredAssets: LayeredAssets = LayeredAssets.EMPTY,
    val videoPublished: Boolean = false,
    val duration: Double = 0.0,
    val episodeNumber: Int = 0,
    val badge: Badge = Badge.EMPTY,
    val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
    val parentContentId: Long = 0L,
    val seasonNumber: Int = 0,
    val content: GeneralLineContent = GeneralLineContent.EMPTY,
) : LineItemData {

    /**
     * Empty for episodes built from a LineItem, since only cover items get a title.
     */
    override val itemTitle: String
        get() = title

    /**
     * Returns a copy; the receiver keeps its old parentLineId.
     */
    override fun getWithParentLineId(id: Long): GeneralPromoEpisodesItem = copy(
        parentLineId = id,
    )

    fun hasBadge(): Boolean = badge != Badge.EMPTY

    /**
     * Data-class equality compares every field, so an item built entirely from defaults counts as
     * empty, and changing any one field, even ageRestrictions away from Age18, makes it non-empty.
     */
    val isEmpty: Boolean
        get() = this == EMPTY

    companion object {
        val EMPTY = GeneralPromoEpisodesItem()

        /**
         * Builds an ITEM (episode): title, description and badge keep their empty defaults, and
         * parentContentId comes from content rather than from the line item.
         */
        fun valueOf(
            value: LineItem,
            content: GeneralLineContent,
        ): GeneralPromoEpisodesItem =
            GeneralPromoEpisodesItem(
                id = value.id,
                parentLineId = value.parentLineId,
                type = value.type,

                viewType = PromoEpisodeViewType.ITEM,
                assets = value.assets,
                layeredAssets = value.layeredAssets,
                videoPublished = value.videoPublished,
                duration = value.duration,
                episodeNumber = value.episodeNumber,
                ageRestrictions = value.ageRestrictions,
                parentContentId = content.id,
                seasonNumber = value.seasonNumber,
                content = content,
            )

        /**
         * Builds the COVER item: id is the collection id while parentLineId is the line's own id;
         * duration, episode and season numbers stay 0 and videoPublished stays false.
         */
        fun valueOf(
            value: GeneralLines.Line,
        ): GeneralPromoEpisodesItem =
            GeneralPromoEpisodesItem(
                id = value.collectionId.toLong(),
                parentLineId = value.id,
                type = VideoType.COLLECTION,

                viewType = PromoEpisodeViewType.COVER,
                title = value.title,
                description = value.description,
                assets = value.content.assets,
                layeredAssets = value.layeredAssets,
                badge = value.content.badge,
                ageRestrictions = value.content.ageRestrictions,
                parentContentId = value.content.id,
                content = value.content,
            )
    }
}
