/*
 * Keeps one titled line of search showcase items, starting from an initial slice and adding later
 * pages through a DefaultPaginator. createLinePager must run before loadNext. Each successful page
 * updates the key and endReached, appends the new results, and passes this line to onResult.
 */
package com.belroro.repositories.models.search

import com.belroro.repositories.Result
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemData
import com.belroro.utils.paginator.DefaultPaginator

class PagingLine(
    val id: Long,
    val title: String,
    val type: LineType = LineType.UNKNOWN,
    val initContent: Slice<out SearchShowcaseLineItemData> = Slice(),
    val pageLimit: Int,
) {
    var isLoading: Boolean = false
        private set

    /**
     * Page key, set by createLinePager and replaced by the key each successful load receives.
     */
    private var key: Int = 0
    private var pager: DefaultPaginator<Int, SearchShowcaseLineItemData>? = null

    /**
     * Starts true when the initial slice reports no next page.
     */
    var endReached: Boolean = !initContent.hasNext()
        private set
    private val currentItems: MutableList<SearchShowcaseLineItemData> = initContent.results.toMutableList()

    fun createLinePager(
        initialKey: Int,
        onLoading: (Boolean) -> Unit,
        onRequest: suspend (key: Int, type: LineType) -> Result<Slice<SearchShowcaseLineItemData>>,
        onResult: (PagingLine) -> Unit,
    ) {
        key = initialKey
        // The next key is the stored key plus pageLimit, so key 0 with pageLimit 20 gives 20. The
        // paginator's second request argument is ignored, and this line's type is passed instead.
        pager = DefaultPaginator(
            initialKey = key,
            onLoadUpdated = {
                isLoading = it
                onLoading.invoke(it)
            },
            onRequest = { nextPage, _ ->
                onRequest(nextPage, type)
            },
            getNextKey = {
                key + pageLimit
            },
            onError = {

            },
            onSuccess = { items, newKey ->
                key = newKey
                endReached = !items.hasNext()
                currentItems.addAll(items.results)
                onResult.invoke(this)
            }
        )
    }

    /**
     * Returns a copy of the items loaded so far.
     */
    fun getCurrentItems(): List<SearchShowcaseLineItemData> {
        return currentItems.toList()
    }

    suspend fun loadNext() {
        // Does nothing until createLinePager has set pager.
        pager?.loadNextItems()
    }
}
