/*
 * Orders download entries by the season number of their video, ascending; a null entry throws
 * NullPointerException.
 */
package com.belroro.mvvm.player

import com.belroro.repositories.models.DownloadVideoAndState
import kotlin.comparisons.compareValues

internal class DownloadVideoSeasonComparator : Comparator<DownloadVideoAndState> {
    override fun compare(o1: DownloadVideoAndState?, o2: DownloadVideoAndState?): Int =
        compareValues(o1!!.video.seasonNumber, o2!!.video.seasonNumber)
}
