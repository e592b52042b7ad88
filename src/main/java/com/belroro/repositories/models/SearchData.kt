/*
 * Wraps search lines; any instance with an empty list equals EMPTY.
 */
package com.belroro.repositories.models

data class SearchData(
    val lines: List<GeneralLines.Line> = listOf()
) {

    val isEmpty: Boolean
        get() = this == EMPTY

    companion object {
        val EMPTY = SearchData()
    }
}
