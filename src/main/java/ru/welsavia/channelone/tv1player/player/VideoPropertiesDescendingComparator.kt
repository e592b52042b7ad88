package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.entities.VideoProperties

/**
 * Orders highest quality first by swapping the arguments to compareValues.
 */
class VideoPropertiesDescendingComparator : Comparator<VideoProperties> {
    override fun compare(rule1: VideoProperties, rule2: VideoProperties): Int {
        return compareValues(rule2.quality, rule1.quality)
    }
}
