package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.entities.VideoProperties

class QualityRules {
    data class Resolution(
        val height: Int,
        val width: Int,
    )

    var minHeight: Int? = null
    var maxHeight: Int? = null
    var isAutoQualityAllowed: Boolean = true
    /**
     * Both dimensions default to Int.MAX_VALUE, so any real resolution fits under them.
     */
    var maxResolution: Resolution = Resolution(Int.MAX_VALUE, Int.MAX_VALUE)
    var maxBitrate = Int.MAX_VALUE

    /**
     * The tracks these rules allow, highest bitrate first. The limits are the ones the track
     * selector gets: the size limit only with auto quality allowed, and the bitrate cap from
     * maxHeight, then minHeight, then maxBitrate (auto off only).
     */
    fun filterByRules(videoProperties: List<VideoProperties>): List<VideoProperties> {
        val maxWidth = if (isAutoQualityAllowed) maxResolution.width else Int.MAX_VALUE
        val maxHeightPx = if (isAutoQualityAllowed) maxResolution.height else Int.MAX_VALUE
        val bitrateCap = maxHeight ?: minHeight ?: if (!isAutoQualityAllowed) maxBitrate else Int.MAX_VALUE
        return videoProperties
            .filter { it.width <= maxWidth && it.height <= maxHeightPx && it.bitrate <= bitrateCap }
            .sortedWith(QualityRulesFilterByRulesComparator())
    }
}
