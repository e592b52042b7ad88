package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.entities.VideoProperties

/**
 * Orders highest bitrate first by swapping the arguments to compareValues.
 */
class VideoPropertiesDescendingComparator : Comparator<VideoProperties> {
    override fun compare(rule1: VideoProperties, rule2: VideoProperties): Int {
        return compareValues(rule2.bitrate, rule1.bitrate)
    }
}
