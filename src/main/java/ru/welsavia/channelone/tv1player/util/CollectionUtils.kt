/*
 * Builds a concurrent queue from a main value followed by extra values, skipping null or empty
 * strings.
 */
package ru.welsavia.channelone.tv1player.util

import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.JvmStatic

internal object CollectionUtils {
    const val DEFAULT_INDEX = 0

    @JvmStatic
    fun createQueue(mainValue: String?, extraValues: List<String?>?): ConcurrentLinkedQueue<String> {
        val queue = ConcurrentLinkedQueue<String>()

        if (!mainValue.isNullOrEmpty()) {
            queue.add(mainValue)
        }
        // Extras keep their list order behind the main value, for example main "" and extras ["a",
        // null, "b"] give the queue a, b.
        extraValues?.forEach { value ->
            if (!value.isNullOrEmpty()) {
                queue.add(value)
            }
        }
        return queue
    }
}
