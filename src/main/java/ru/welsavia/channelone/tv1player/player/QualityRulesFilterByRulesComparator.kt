/*
 * Sorts the filtered tracks for QualityRules.filterByRules.
 */
package ru.welsavia.channelone.tv1player.player

import java.util.Comparator

import kotlin.comparisons.compareValuesBy

import ru.welsavia.channelone.tv1player.entities.VideoProperties

// Orders video properties by bitrate, highest first.
class QualityRulesFilterByRulesComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Passing o2 first reverses the ascending order; elements that are not VideoProperties
        // throw ClassCastException at the cast.
        return compareValuesBy(o2, o1) { (it as VideoProperties).bitrate }
    }
}
