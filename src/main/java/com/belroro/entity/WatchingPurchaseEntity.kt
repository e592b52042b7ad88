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
)
