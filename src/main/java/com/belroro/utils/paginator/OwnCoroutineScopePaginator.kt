/*
 * Loads pages by key on its own IO scope, one request at a time. loadNextItems launches a
 * coroutine that reports loading through onLoadUpdated and requests currentKey. On success it
 * hands the page to onSuccess, then advances currentKey with getNextKey. reset cancels running
 * requests, returns to initialKey and loads again.
 */
package com.belroro.utils.paginator

import com.belroro.repositories.NetErrorType
import com.belroro.repositories.Result
import com.belroro.repositories.handleError
import com.belroro.repositories.models.Slice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class OwnCoroutineScopePaginator<Key, Item> constructor(
    private val initialKey: Key,
    private val onLoadUpdated: (Boolean) -> Unit,
    private val onRequest: suspend (Key?, Boolean) -> Result<Slice<Item>>,
    private val getNextKey: suspend (Slice<Item>) -> Key,
    private val onError: (NetErrorType) -> Unit,
    private val onSuccess: suspend (result: Slice<Item>, keyOnRequest: Key?, shouldAddAtStart: Boolean) -> Unit,
) : PaginatorWithScope<Key, Item> {
    /**
     * Set before launching, so a second call returns at once while a request is still running.
     */
    private var isLoading = false
    private var currentKey = initialKey
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)

    init {
        // Clear the loading flag once the scope's job completes
        scope.coroutineContext.job.invokeOnCompletion {
            isLoading = false
        }
    }

    fun reset() {
        supervisorJob.cancelChildren()
        isLoading = false
        currentKey = initialKey
        loadNextItems()
    }

    fun loadNextItems() {
        if (isLoading) return
        isLoading = true

        scope.launch {
            onLoadUpdated(true)

            val keyOnRequest = currentKey
            // False only for the first page: with initial key 0 and getNextKey returning 1, the
            // next call requests 1 with true.
            val isAddAtStart = keyOnRequest != initialKey
            val result = onRequest(keyOnRequest, isAddAtStart)
            result.handleError {
                isLoading = false
                onError(it)
            }

            isLoading = false
            // !isActive skips onSuccess for a coroutine that reset cancelled while its request
            // ran.
            if (result.hasError() || !isActive) {
                onLoadUpdated(false)
                return@launch
            }

            onSuccess(result.data, currentKey, currentKey != initialKey)
            currentKey = getNextKey(result.data)
            onLoadUpdated(false)
        }
    }
}
