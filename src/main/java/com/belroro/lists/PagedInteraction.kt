/*
 * Tells a paged list whether another page can still be loaded.
 */
package com.belroro.lists

interface PagedInteraction {
    fun hasNextPage() : Boolean
}
