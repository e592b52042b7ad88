/*
 * Marker interface with no members, implemented by OwnCoroutineScopePaginator.
 */
package com.belroro.utils.paginator

interface PaginatorWithScope<Key, Item>
