package com.belroro.utils.paginator

/**
 * Declares no members and only binds the two type parameters.
 */
class DefaultPaginator<Key, Item> : Paginator<Key, Item>
