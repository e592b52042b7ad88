/*
 * Models one episode's playback data, exposing its string offsets as millisecond values and
 * offering shared EMPTY placeholders.
 */
package com.belroro.repositories.models

import com.belroro.extensions.durationToMillis
import com.squareup.moshi.Json

/**
 * Every property has a default, so the no-argument constructor builds a placeholder, though its
 * age restriction defaults to Age18 rather than an empty value.
 */
data class PlayBackEpisode(
    val id: Long = 0,
    val number: Int = 0,
    val title: String = "",
    val nextEpisode: String = "",
    val content: Content = Content.EMPTY,
    val season: Season = Season.EMPTY,
    val position: Long = 0,
    val openingCreditsOffset: String = "",
    val storyStartOffset: String = "",
    val storyEndOffset: String = "",
    val duration: Double = 0.0,
    val free: Boolean = false,
    val rusSubtitles: Boolean = false,
    val assets: VideoAssets = VideoAssets.EMPTY,
    val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
    @Json(name = "rightsholder") val rightsHolder: RightsHolder = RightsHolder.EMPTY,
) {

    // Offsets parsed from their string form into numeric values
    val openingCreditsOffsetMillis get() = openingCreditsOffset.durationToMillis()

    /**
     * These getters have no backing field, so each read parses the string again.
     */
    val storyEndOffsetMillis get() = storyEndOffset.durationToMillis()

    val storyStartOffsetMillis get() = storyStartOffset.durationToMillis()

    data class RightsHolder(
        val id: Long = 0,
        val title: String = "",
    ) {
        companion object {
            /**
             * Data-class equality compares fields, so any RightsHolder with id 0 and an empty
             * title equals EMPTY.
             */
            val EMPTY =
                RightsHolder()
        }
    }

    companion object {
        val EMPTY =
            PlayBackEpisode()
    }
}
