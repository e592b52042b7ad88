/*
 * Appends the next page of trailers to one line in the view model's lines. It loads 20 items past
 * the line's current offset and merges them onto that line's items, then publishes the new list on
 * the main dispatcher. A failed load or a negative index changes nothing.
 */
package com.belroro.mvvm.general

import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.LineType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GeneralViewModel.loadNextPage(line: GeneralLines.Line, contentId: Int, index: Int) {
    // The page size is 20, so a currentOffset of 40 requests from 60, and 60 becomes the stored
    // offset.
    val offset = line.currentOffset + 20
    val res = showCasesRepository.loadTrailers(
        contentId.toLong(),
        20,
        offset = offset,
        params = line.params
    )
    if (!res.hasError() && index > -1) {
        // The list is copied so that the current value's list is not changed before publishLines
        // replaces it.
        val newList = ArrayList(lines.getValue().lines)
        // The loaded page follows the existing items.
        val lineItems = lines.getValue().lines[index].items + res.data.results
        // hasNext and params come from this response, so the next call continues from them.
        val moreAvailable = res.data.hasNext()
        val params = res.data.params
        // trailer lines take their total from the loaded slice
        val count =
            if (newList[index].type == LineType.TRAILER) res.data.count.toInt()
            else newList[index].countItems
        newList[index] = newList[index]
            .copy(
                items = lineItems,
                countItems = count,
                currentOffset = offset,
                hasNext = moreAvailable,
                params = params
            )
        // publishLines uses setValue, so it runs on Main.
        withContext(Dispatchers.Main) {
            publishLines(newList)
        }
    }
}
