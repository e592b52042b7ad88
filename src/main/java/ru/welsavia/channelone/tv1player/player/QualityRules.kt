package ru.welsavia.channelone.tv1player.player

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
}
