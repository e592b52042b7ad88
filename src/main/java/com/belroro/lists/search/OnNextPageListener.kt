/*
 * Callback for asking for another page: the next page of a line type, or a page by number.
 */
package com.belroro.lists.search

import com.belroro.repositories.models.LineType

interface OnNextPageListener {
    fun requestNextPage(type: LineType)
    fun requestPage(page: Int)
}
