package com.belroro.entity

import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.VideoType

/**
 * Omitted fields default to contentId 0, VideoType.UNKNOWN and the Age18 mark.
 */
data class WatchingPurchaseEntity(
    val title: String = "",
    val subtitle: String = "",
    val poster: String = "",
    val contentDuration: String = "",
    val contentId: Long = 0,
    val contentType: VideoType = VideoType.UNKNOWN,
    val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
    val productIds: List<Long> = emptyList(),
    /** The older purchases list's row id (stable ids) and, for a section row, its entries and title. */
    val id: Long = 0,
    val items: List<WatchingPurchaseEntity> = emptyList(),
    val sectionTitle: String = "",
    val isTitleVisible: Boolean = false,
) {
    companion object {
        /** The placeholder entry the older purchases list shows while it loads. */
        val EMPTY = WatchingPurchaseEntity()

        /** A section of the older purchases list: its title, shown when [isVisibleSeparator], over its entries. */
        fun newInstance(
            groupedContent: List<WatchingPurchaseEntity>,
            isVisibleSeparator: Boolean,
            title: String,
        ) = WatchingPurchaseEntity(
            id = title.hashCode().toLong(),
            items = groupedContent,
            sectionTitle = title,
            isTitleVisible = isVisibleSeparator,
        )
    }
}
