/*
 * Waits two seconds, fetches playback options for a video and turns them into a playback entity,
 * giving null once attempts run out.
 */
package com.belroro.utils

import com.belroro.entity.PlayBackEntity
import com.belroro.repositories.models.PlayBackOptions
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun retryPlayEntity(
    helper: PlayBackHelper,
    videoType: VideoType,
    videoId: Long,
    catalogueType: CatalogueType,
    retryCounter: Ref.IntRef
): PlayBackEntity? {
    // The counter is shared with the caller: starting at 0, one fetch runs and an error moves it
    // to 1, which returns null.
    if (retryCounter.element >= 1) return null
    delay(2000L)

    while (true) {
        val result = helper.playBackRepository.getPlayBackOptions(videoType, videoId)
        if (!result.hasError()) {
            val entity = PlayBackEntity.fromPlayBackOptions(
                videoType,
                catalogueType,
                result.data as PlayBackOptions
            )
            return when (videoType) {
                // For TV types the requested id becomes the entity's videoId.
                VideoType.TV, VideoType.TV_CHANNEL -> {
                    entity.copy(
                        videoId = videoId
                    )
                }
                else -> entity
            }
        } else {
            // Further delayed attempts happen only when the counter started below zero, so -1
            // gives one retry.
            retryCounter.element++
            if (retryCounter.element >= 1) return null
            delay(2000L)
        }
    }
}
