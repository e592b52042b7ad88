/*
 * Maps each video rendition's width and height to a quality label, keeping input order, and
 * appends Auto at the end. The aspect ratio of the longer to the shorter side picks which list of
 * side lengths is checked, and a match on either side chooses the label.
 */
package ru.welsavia.channelone.tv1player.util

import kotlin.math.roundToInt

import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.VideoProperties

internal object QualityUtils {

    fun toQualities(properties: List<VideoProperties>): ArrayList<Quality> {

        val arrayList: ArrayList<Quality> = ArrayList<Quality>(properties.size)

        // If both sides are 0 the ratio is NaN and roundToInt throws.
        for (item in properties) {
            // ratio of the longer side to the shorter one, rounded to two decimals
            val aspect: Double = if (item.height > item.width) {
                (item.height.toDouble() / item.width * 100).roundToInt() / 100.0
            } else {
                (item.width.toDouble() / item.height * 100).roundToInt() / 100.0
            }
            val quality = when {
                // The range is inclusive: 1280x720 gives 1.78 and is matched on 1080, 720, 480 or
                // 360, with any other size falling to 240p.
                aspect in 1.2..1.78 -> {
                    when {
                        item.height == 1080 || item.width == 1080 -> Quality.q1080p
                        item.height == 720 || item.width == 720 -> Quality.q720p
                        item.height == 480 || item.width == 480 -> Quality.q480p
                        item.height == 360 || item.width == 360 -> Quality.q360p
                        else -> Quality.q240p
                    }
                }

                else -> {
                    // Ratios outside that range use the smaller list: 1920x270 gives 7.11 and maps
                    // to 1080p through its 270 side.
                    when {
                        item.height == 270 || item.width == 270 -> Quality.q1080p
                        item.height == 180 || item.width == 180 -> Quality.q720p
                        item.height == 120 || item.width == 120 -> Quality.q480p
                        item.height == 90 || item.width == 90 -> Quality.q360p
                        else -> Quality.q240p
                    }
                }
            }
            arrayList.add(quality)
        }
        // The list is copied and Auto added last, so n renditions give n + 1 entries.
        return ArrayList<Quality>(arrayList).apply { add(Quality.Auto) }
    }
}
