package com.belroro.utils

import com.belroro.repositories.Result
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.Slice
import com.belroro.utils.paginator.Paginator

/**
 * One line of results that loads further pages on demand. Starts with the items of the first
 * slice; setPaging gives it the page request and the callbacks, after which paginator loads the
 * page after the last one loaded and appends its items.
 */
class ShowcasePagingLine<T>(
    val id: Long,
    val title: String,
    val type: LineType = LineType.UNKNOWN,
    initialItems: Slice<out T> = Slice(),
) {
    private val loadedItems: MutableList<T> = initialItems.results.toMutableList()
    val items: List<T>
        get() = loadedItems

    var endReached: Boolean = !initialItems.hasNext()
        private set
    var isLoading: Boolean = false
        private set

    /** The first slice's page number; pages are counted from 1 when the slice has none. */
    private var page: Int = initialItems.page.coerceAtLeast(1)

    /** Null until setPaging is called. */
    var paginator: Paginator<Int, T>? = null
        private set

    /**
     * [linesPerPage] is the size of the first page; later pages come from [onLoadNewItems], which
     * gets the next page number and this line's type. Each loaded page is handed to
     * [onFinishLoading] with this line's id; an empty page marks the end.
     */
    fun setPaging(
        linesPerPage: Int,
        onPageLoading: (Boolean) -> Unit,
        onLoadNewItems: suspend (page: Int, type: LineType) -> Result<List<T>>,
        onFinishLoading: (id: Long, items: List<T>) -> Unit,
    ) {
        if (linesPerPage <= 0) endReached = true
        paginator = object : Paginator<Int, T> {
            override suspend fun loadNextItems() {
                if (isLoading || endReached) return
                isLoading = true
                onPageLoading(true)
                val result = onLoadNewItems(page + 1, type)
                isLoading = false
                if (!result.hasError()) {
                    val newItems = result.data
                    page++
                    endReached = newItems.isEmpty()
                    loadedItems.addAll(newItems)
                    onFinishLoading(id, newItems)
                }
                onPageLoading(false)
            }
        }
    }
}
