package com.belroro.compose.search

import com.belroro.repositories.models.search.showcases.lineitems.SearchShowcaseLineItemData
import com.belroro.utils.ShowcasePagingLine

/**
 * Intents the search screen can emit; the two paging actions carry the showcase line they act on.
 */
sealed class ScreenAction {
    data class OnTextChanged(val text: String) : ScreenAction()
    data object OnRefresh : ScreenAction()
    data object OnForceRefresh : ScreenAction()
    data class OnMoreClick(val line: ShowcasePagingLine<SearchShowcaseLineItemData>): ScreenAction()
    data class OnLoadNextPage(val line: ShowcasePagingLine<SearchShowcaseLineItemData>) : ScreenAction()
    data class OnSearch(val text: String) : ScreenAction()
}
