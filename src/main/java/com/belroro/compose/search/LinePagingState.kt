/*
 * Holds one line's paging snapshot as an immutable value, so each change means building a new
 * copy.
 */
package com.belroro.compose.search

import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType

/**
 * Every field has a default, so a bare constructor call gives an empty page 0 that is not
 * refreshing and has not reached its end.
 */
data class LinePagingState(
        val id: Long = 0L,
        val title: String = "",
        val type: LineType = LineType.UNKNOWN,
        val endReached: Boolean = false,
        val page: Int = 0,
        val items: List<LineItemData> = emptyList(),
        val isRefreshing: Boolean = false
)
