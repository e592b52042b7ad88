package com.belroro.compose.search

/**
 * State of the search tab: the typed query, the loading and single-line flags, and what the
 * screen shows (preset lines, search results, not found, or an error).
 */
data class SearchScreenState(
    val query: String = "",
    val isLoading: Boolean = true,
    /** Set while one line is opened by "more"; back then returns to all result lines. */
    val isRefreshing: Boolean = false,
    val isFocused: Boolean = false,
    val speechSearchEnabled: Boolean = true,
    val content: ContentState = ContentState.Content.Empty,
) {
    /** The content, under the name the composables read it by. */
    val contentState: ContentState get() = content

    /** Back is taken by the screen while one line is opened by "more". */
    val backHandlerEnabled: Boolean get() = isRefreshing
}
