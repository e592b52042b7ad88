/*
 * A line counts as wide with at most two items, using countItems while items is empty.
 */
package com.belroro.repositories.models.showcases.lines

interface WithWideItems : WithItems {
    fun isWide() = if (items.isEmpty()) countItems <= 2 else items.size <= 2
}
