/*
 * Orders download entities by ascending season number; compareValues sorts a null season first.
 */
package com.belroro.compose.watching.downloads

import com.belroro.entity.DownloadEntity

class SeasonNumberComparator<T> : Comparator<DownloadEntity> {
    override fun compare(a: DownloadEntity, b: DownloadEntity): Int {
        return compareValues(a.seasonNumber, b.seasonNumber)
    }
}
