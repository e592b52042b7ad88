package com.belroro.utils.paginator

/**
 * Marker interface with no members.
 */
interface Paginator<Key, Item>
