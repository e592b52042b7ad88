package com.belroro.compose.search

/**
 * What a search grid shows: a line of results, or the line offered when nothing matched (the grid
 * then adds the not-found message under its header).
 */
enum class SearchListType {
    RESULT,
    NOT_FOUND,
}
