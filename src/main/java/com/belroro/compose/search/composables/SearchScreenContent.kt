package com.belroro.compose.search.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.belroro.R
import com.belroro.compose.search.ContentState
import com.belroro.compose.search.SearchScreenAction
import com.belroro.compose.search.SearchScreenState
import com.belroro.widget.compose.widget.GeoError
import com.belroro.widget.compose.widget.SearchTextField
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import com.belroro.widget.compose.widget.renderInternetProblem
import com.belroro.widget.compose.widget.utils.statusBarPadding

/**
 * Each branch adds its own padding after whatever the caller's modifier already holds.
 */
@Composable
fun SearchContent(
    content: ContentState.Content,
    action: (SearchScreenAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Empty draws nothing, so the area under the search field stays blank while pull-to-refresh
    // still works.
    when (content) {
        is ContentState.Content.Preset -> SearchPreset(
            content,
            modifier = modifier.padding(top = dimensionResource(R.dimen.s_half_gap)),
        )

        is ContentState.Content.NotFound -> SearchNotFound(
            content,
            modifier = modifier
                .padding(horizontal = dimensionResource(R.dimen.s_gap))
                .padding(top = dimensionResource(R.dimen.s_gap)),
        )

        is ContentState.Content.Result -> {
            // Only two or more lines use the sectioned layout; a single line, or none, falls
            // through to the grid.
            if (content.lines.size > 1) {
                SearchResultAsLines(
                    content,
                    onProductClick = { action(SearchScreenAction.OnProductClick(it)) },
                    onProducersSeeAllClick = { action(SearchScreenAction.OnProducersSeeAllClick(it)) },
                    modifier = modifier.padding(top = dimensionResource(R.dimen.s_gap)),
                )
            } else {
                SearchResultAsGrid(
                    content,
                    onSeeAllClick = { action(SearchScreenAction.OnSeeAllClick(it)) },
                    modifier = modifier.padding(horizontal = dimensionResource(R.dimen.s_gap)),
                )
            }
        }

        is ContentState.Content.Empty -> {}
    }
}

@Composable
fun SearchScreen(state: SearchScreenState, action: (SearchScreenAction) -> Unit, modifier: Modifier?) {
    // Both error states replace the whole screen, so neither the search field nor pull-to-refresh
    // is shown for them.
    when (state.contentState) {
        is ContentState.GeoError -> {
            GeoError(
                modifier = Modifier.fillMaxSize(),
                onAnyAction = { action(SearchScreenAction.OnChangeGeoClick) },
            )
        }

        is ContentState.NetworkError -> {
            renderInternetProblem(
                onReloadClick = { action(SearchScreenAction.OnReloadClick) },
                errorType = state.contentState.errorType,
                isFullScreen = true,
            )
        }

        is ContentState.Content -> {
            Column(
                modifier = modifier.statusBarPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Sits outside PullRefreshBox, so the field is not part of the refresh area.
                SearchTextField(
                    value = state.query,
                    isFocused = state.isFocused,
                    onValueChange = {
                        action(SearchScreenAction.OnQueryChange(it))
                    },
                    onSearchAction = {
                        action(SearchScreenAction.OnQueryAction)
                    },
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.s_gap))
                        .padding(top = dimensionResource(R.dimen.s_double_gap)),
                )

                // weight(1f) gives the box all the height left under the search field in the
                // Column.
                PullRefreshBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    onRefresh = { action(SearchScreenAction.OnPullRefresh) },
                    enabled = state.isRefreshing,
                ) {
                    // contentState is smart-cast to Content by the enclosing branch; no modifier
                    // is passed, so only SearchContent's own paddings apply.
                    SearchContent(
                        state.contentState,
                        action = action,
                    )
                }
            }
        }
    }
}
