/*
 * Orders downloads by their video's episode number, ascending; compareValues puts a null episode
 * number before any number.
 */
package com.belroro.compose.watching.downloads

import com.belroro.repositories.models.DownloadStateAndVideo

class EpisodeNumberComparator<T> : Comparator<DownloadStateAndVideo> {
    override fun compare(a: DownloadStateAndVideo, b: DownloadStateAndVideo): Int {
        return compareValues(a.video.episodeNumber, b.video.episodeNumber)
    }
}
