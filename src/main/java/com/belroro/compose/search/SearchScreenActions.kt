/*
 * User intents that the search screen sends to the view model's onAction; the line-scoped actions
 * carry the whole SearchResultLineModel rather than only its id.
 */
package com.belroro.compose.search

sealed interface SearchScreenActions {
    data object OnNavigateBack : SearchScreenActions
    data object OnSpeechSearchClick : SearchScreenActions
    data class OnTextChanged(val text: String) : SearchScreenActions
    data class OnSearch(val text: String) : SearchScreenActions
    data class OnMoreClick(val line: SearchResultLineModel) : SearchScreenActions
    data class OnLoadNextPage(val line: SearchResultLineModel) : SearchScreenActions
    data object OnForceRefresh : SearchScreenActions
    data object OnRefresh : SearchScreenActions
}
