/*
 * Orders ad injections by start timestamp, earliest first; equal timestamps compare as equal.
 */
package ru.welsavia.channelone.tv1player.ad

import ru.welsavia.channelone.tv1player.api.entries.AdInjection

internal class AdInjectionComparator : Comparator<AdInjection> {
    override fun compare(a: AdInjection, b: AdInjection): Int {
        return compareValues(a.startTimestampMs, b.startTimestampMs)
    }
}
