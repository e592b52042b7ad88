/*
 * Draws the search screen from a ScreenState and reports every user event back as a ScreenAction
 * through the action callback, so the caller owns all state. SearchScreen branches on the content
 * state. A Content state gets a search field above a pull-to-refresh area, and that area hosts
 * Content. Network and geo errors get full-size error widgets instead. Content then picks the
 * layout for the current Content subtype.
 */
package com.belroro.compose.search.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.belroro.R
import com.belroro.compose.search.ContentState
import com.belroro.compose.search.ScreenAction
import com.belroro.compose.search.ScreenState
import com.belroro.widget.compose.theme.background
import com.belroro.widget.compose.widget.GeoError
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.SearchTextField
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import com.belroro.widget.compose.widget.utils.statusBarPadding

/**
 * Holds no state of its own: the field text, the refresh flag and the content all come from state,
 * so the screen changes only when the caller passes a new ScreenState.
 */
@Composable
fun SearchScreen(
    state: ScreenState,
    action: (ScreenAction) -> Unit,
    modifier: Modifier = Modifier
) {

    Surface(
        modifier = modifier,
        color = background
    ) {

        // Reading contentState into a local val lets the when branches smart-cast it, so
        // contentState.errorType and Content(contentState, action) compile against the subtypes.
        val contentState = state.contentState

        // Dismissing the geo error sends OnForceRefresh, not OnRefresh, and any state not matched
        // here draws only the empty background surface.
        when (contentState) {

            is ContentState.Content -> {

                Column (
                    modifier = Modifier.statusBarPadding(),
                    verticalArrangement = Arrangement.Top
                ){

                    // The field shows state.searchQuery, so typed text appears only once the
                    // caller feeds it back; clearing sends OnTextChanged with an empty string and
                    // takes the same path as typing.
                    SearchTextField(
                        textValue = state.searchQuery,
                        enabled = true,
                        onTextChanged = { action(ScreenAction.OnTextChanged(it)) },
                        onClear = { action(ScreenAction.OnTextChanged("")) },
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.common_margin))
                            .padding(top = dimensionResource(id = R.dimen.common_vertical_margin))
                    )

                    // weight(1f), available here because this sits inside the Column, gives the
                    // box all the height left below the text field.
                    PullRefreshBox(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        onRefresh = { action(ScreenAction.OnRefresh) },
                        enabled = state.isRefreshing
                    ) {
                        Content(contentState, action)
                    }
                }
            }
            is ContentState.NetworkError -> {
                // This branch has no Column around it, so the status bar padding and full size are
                // set on the widget's modifier.
                InternetProblem(
                    modifier = Modifier.statusBarPadding().fillMaxSize(),
                    onRefresh = { action(ScreenAction.OnRefresh) },
                    type = contentState.errorType,
                )
            }
            is ContentState.GeoError -> GeoError(
                onDismiss = { action(ScreenAction.OnForceRefresh) },
                modifier = Modifier
                    .statusBarPadding()
                    .fillMaxSize()
            )
            else -> {}
        }
    }
}

/**
 * Chooses the layout for the current Content subtype and extends the given modifier with that
 * branch's own padding; Empty and unmatched subtypes draw nothing.
 */
@Composable
fun Content(
    content: ContentState.Content,
    action: (ScreenAction) -> Unit,
    modifier: Modifier = Modifier
) {
    when (content) {
        is ContentState.Content.NotFound -> SearchNotFound(
            content,
            modifier = modifier
                .padding(horizontal = dimensionResource(id = R.dimen.common_margin))
                .padding(top = dimensionResource(id = R.dimen.common_margin))
        )

        is ContentState.Content.Preset -> SearchPreset(
            content,
            modifier = modifier.padding(top = dimensionResource(id = R.dimen.common_mini_vertical_padding))
        )

        is ContentState.Content.Result -> {
            // Several result lines are shown as lines, a single one as a grid
            if (content.lines.size > 1) {
                SearchResultAsLines(
                    content,
                    onMoreClick = { action(ScreenAction.OnMoreClick(it)) },
                    onLoadNextPage = { action(ScreenAction.OnLoadNextPage(it)) },
                    modifier = modifier
                        .padding(top = dimensionResource(id = R.dimen.common_margin))
                )
            } else {
                // For example, 3 lines go to the lines layout, while 1 or 0 lines land here; the
                // grid gets no more-click callback, only paging.
                SearchResultAsGrid(
                    content,
                    onLoadNextPage = { action(ScreenAction.OnLoadNextPage(it)) },
                    modifier = modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.common_margin))
                )
            }

        }

        is ContentState.Content.Empty -> {}

        else -> {}
    }
}

/**
 * Uses a default ScreenState() and a no-op action, so what the preview shows depends entirely on
 * ScreenState's default contentState.
 */
@Preview
@Composable
fun SearchScreenPreview() {
    SearchScreen(
        ScreenState(),
        action = {})
}
