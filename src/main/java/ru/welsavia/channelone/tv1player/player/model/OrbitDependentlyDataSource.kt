/*
 * Holds ad URLs and skip-button positions, and only the restrictions API URL is non-null.
 */
package ru.welsavia.channelone.tv1player.player.model

data class OrbitDependentlyDataSource(
    val adInjectionsScheduleUrl: String?,
    val adRestrictionsApiUrl: String,
    val adSkipButtonDisabledPositions: List<AdType>?,
    val dvrAdInjectionsUrl: String?,
)
