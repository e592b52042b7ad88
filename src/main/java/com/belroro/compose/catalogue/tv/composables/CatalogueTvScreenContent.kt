/*
 * Turns a CatalogueTvScreenState into UI and reports user gestures back only as
 * CatalogueTvScreenActions through the action callback. It keeps no state of its own.
 * CatalogueTvScreenContent only adds the screen background Surface and delegates to
 * CatalogueTvScreenBody. The error view and pull-to-refresh both send the same OnRefresh action,
 * so a retry and a pull take one path in whatever handles the actions.
 */
package com.belroro.compose.catalogue.tv.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.ui.res.dimensionResource
import com.belroro.R
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.compose.catalogue.tv.CatalogueTvScreenActions
import com.belroro.compose.catalogue.tv.CatalogueTvScreenState
import com.belroro.widget.compose.theme.ScreenBackgroundColor

@Composable
internal fun CatalogueTvScreenContent(
    state: CatalogueTvScreenState,
    action: (CatalogueTvScreenActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier, color = ScreenBackgroundColor) {
        CatalogueTvScreenBody(state, action = action)
    }

}

/**
 * The network error view, or the channel groups under pull-to-refresh; a tap on a channel is sent
 * with its place in the group.
 */
@Composable
internal fun CatalogueTvScreenBody(
    state: CatalogueTvScreenState,
    action: (CatalogueTvScreenActions) -> Unit,
) {
    // Any network error state other than NO_ERROR replaces the whole list. Groups already in state
    // are then not shown until the error clears.
    if (state.networkError != NetErrorType.NO_ERROR) {
        InternetProblem(onRefresh = { action(CatalogueTvScreenActions.OnRefresh) }, type = state.networkError)
        // The early return stops this function from also composing the list beneath the error
        // view.
        return
    }
    PullRefreshBox(
        modifier = Modifier.fillMaxSize(),
        enabled = state.isRefreshing,
        onRefresh = { action(CatalogueTvScreenActions.OnRefresh) },
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Each group becomes one row, spaced from the one above by the catalogue_tv_padding_1
            // dimension. The item and index that CatalogueTvGroup reports are wrapped unchanged in
            // OnItemClick.
            items(state.groups) { group ->
                CatalogueTvGroup(
                    model = group,
                    onItemClick = { item, index -> action(CatalogueTvScreenActions.OnItemClick(item, index)) },
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.catalogue_tv_padding_1)),
                )
            }
        }
    }
}
