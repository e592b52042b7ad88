/*
 * Loads pages one at a time. loadNextItems requests the slice for the current key and reports any
 * error. On success it advances the key with getNextKey and passes the slice and the new key to
 * onSuccess. onLoadUpdated is set to true before every request and to false after it.
 */
package com.belroro.utils.paginator

import com.belroro.repositories.Result
import com.belroro.repositories.models.Slice

@Suppress("UNCHECKED_CAST")
class PolymorphTypePaginator<Key, Item>(
  private val initialKey: Key,
  private val onLoadUpdated: (Boolean) -> Unit,
  private val onRequest: suspend (nextKey: Key, isNewKey: Boolean) -> Result<Slice<Item>>,
  private val getNextKey: suspend Slice<Item>.() -> Key,
  private val onError: (Throwable) -> Unit,
  private val onSuccess: suspend (data: Slice<Item>, nextKey: Key) -> Unit
) : Paginator<Key, Item> {
  private var currentKey = initialKey
  private var loading = false

  override suspend fun loadNextItems() {
    if (loading) {
      return
    }
    loading = true
    onLoadUpdated(true)
    // isNewKey is false while the key still equals initialKey. With initialKey 0 and a next key of
    // 1, the calls are onRequest(0, false) and then onRequest(1, true).
    val result = onRequest(currentKey, currentKey != initialKey)
    result.error?.let(onError)
    loading = false
    if (!result.hasError()) {
      currentKey = getNextKey(result.data)
      onSuccess(result.data, currentKey)
      onLoadUpdated(false)
    } else {
      onLoadUpdated(false)
    }
  }
}
