/*
 * Defines the closed set of events the search screen can raise; because the class is sealed, a
 * when over it can cover every case without an else branch.
 */
package com.belroro.compose.search

import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType

sealed class SearchScreenAction {
    data object OnRefresh : SearchScreenAction()
    data object OnForceRefresh : SearchScreenAction()
    data object OnResetLines : SearchScreenAction()
    data class OnItemClick(val model: LineItemData, val itemIndex: Int) : SearchScreenAction()
    data object OnBackPress : SearchScreenAction()
    data class OnSearch(val text: String) : SearchScreenAction()
    data class OnTextChanged(val text: String) : SearchScreenAction()
    /**
     * Carries the line's whole paging state rather than only its id.
     */
    data class OnMoreClick(val model: LinePagingState) : SearchScreenAction()
    data class OnLoadNextPage(val lineType: LineType) : SearchScreenAction()
}
