package com.belroro.compose.search


/**
 * Intents the search screen can emit; the two paging actions carry the result line they act on.
 */
sealed class ScreenAction {
    data class OnTextChanged(val text: String) : ScreenAction()
    data object OnRefresh : ScreenAction()
    data object OnForceRefresh : ScreenAction()
    data class OnMoreClick(val line: SearchResultLineModel): ScreenAction()
    data class OnLoadNextPage(val line: SearchResultLineModel) : ScreenAction()
    data class OnSearch(val text: String) : ScreenAction()
}
