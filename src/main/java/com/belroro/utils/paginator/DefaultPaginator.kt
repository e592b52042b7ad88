package com.belroro.utils.paginator

import com.belroro.repositories.Result
import com.belroro.repositories.models.Slice

/**
 * Requests pages by key. The key moves on only after a successful page, so after a failure the
 * next call asks for the same key again; calls made while a request runs are ignored.
 */
class DefaultPaginator<Key, Item>(
    private val initialKey: Key,
    private val onLoadUpdated: (Boolean) -> Unit,
    private val onRequest: suspend (nextKey: Key, isNewKey: Boolean) -> Result<Slice<Item>>,
    private val getNextKey: suspend Slice<Item>.() -> Key,
    private val onError: (Throwable) -> Unit,
    private val onSuccess: suspend (data: Slice<Item>, nextKey: Key) -> Unit,
) : Paginator<Key, Item> {
    private var currentKey = initialKey
    private var loading = false

    override suspend fun loadNextItems() {
        if (loading) return
        loading = true
        onLoadUpdated(true)
        val result = onRequest(currentKey, currentKey != initialKey)
        loading = false
        val error = result.error
        if (error != null) {
            onError(error)
            onLoadUpdated(false)
            return
        }
        currentKey = getNextKey(result.data)
        onSuccess(result.data, currentKey)
        onLoadUpdated(false)
    }
}
