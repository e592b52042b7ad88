package com.belroro.utils.paginator

/**
 * Loads a paged list one page at a time; each call asks for the page after the last loaded one.
 */
interface Paginator<Key, Item> {
    suspend fun loadNextItems()
}
