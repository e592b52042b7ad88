/*
 * Orders episodes by their number, ascending; a null episode throws NullPointerException.
 */
package com.belroro.mvvm.player

import com.belroro.repositories.models.Episode
import kotlin.comparisons.compareValues

internal class EpisodeNumberComparator : Comparator<Episode> {
    override fun compare(o1: Episode?, o2: Episode?): Int = compareValues(o1!!.number, o2!!.number)
}
