package valvovia

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

/**
 * Loads the next page of 20 trailers for a ContentViewModel; a fresh load (loadMore false) first
 * refreshes the proxy flag. completion is not used.
 */
class PlayerSuspendLambda(
    private val loadMore: Boolean,
    private val viewModel: ContentViewModel,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val states = viewModel.mutableState

        if (!loadMore) {
            val isProxy = viewModel.converter.checkForProxy().data
            states.update {
                it.copy(isProxy = isProxy)
            }
        }

        @Suppress("UNCHECKED_CAST")
        val result = viewModel.dataSource.getTrailersCatalogue(20, viewModel.currentPage, viewModel.selections as Map<String, String>)

        // If the coroutine was cancelled while loading, the result is dropped, and the params,
        // page offset and state stay as they were.
        if (scope.isActive) {
            var items: List<Any?> = result.data.results
            if (loadMore) {
                // Newly fetched items are placed after the ones already in state.
                items = states.value.trailers + items
            }

            val page = result.data
            viewModel.selections = page.params
            // currentPage is an item offset that grows by the page size: 0, 20, 40 and so on.
            viewModel.currentPage += 20
            viewModel.initialized = page.hasNext()

            states.update {
                it.copy(
                    trailers = items,
                    isLoading = false
                )
            }
        }
    }
}
