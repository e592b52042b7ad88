/*
 * Renders the broadcast screen from a BroadcastScreenState and reports every user intent through
 * one action callback. The top-level composable picks one body in priority order: a network-error
 * view when networkError is not NO_ERROR, then a geo error when isProxy is set, and otherwise a
 * pull-to-refresh list. The list shows a header titled with the state's name, a feature block for
 * the slug, and then one row per entry in state.lines, with each row drawing itself. Retry,
 * dismiss and pull gestures all send OnRefresh, and the header click sends OnBackClick.
 */
package com.belroro.compose.video.broadcast.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.belroro.R
import com.belroro.compose.showcases.feature.ShowcaseFeature
import com.belroro.compose.showcases.feature.ShowcaseFeatureStyle
import com.belroro.compose.video.broadcast.BroadcastScreenActions
import com.belroro.compose.video.broadcast.BroadcastScreenState
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.widget.compose.theme.ColorOU02
import com.belroro.widget.compose.widget.GeoError
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import com.belroro.widget.compose.widget.utils.statusBarPadding

@Composable
fun BroadcastScreenContent(
    state: BroadcastScreenState,
    action: (BroadcastScreenActions) -> Unit,
    modifier: Modifier
) {
    Surface(
        modifier = modifier,
        color = ColorOU02,
    ) {
        when {
            // This branch is checked first, so a network error hides the geo error even when
            // isProxy is also true.
            state.networkError != NetErrorType.NO_ERROR -> InternetProblem(
                onRefresh = { action(BroadcastScreenActions.OnRefresh) },
                type = state.networkError,
            )

            // Dismissing the geo error sends OnRefresh, so the screen asks for new data instead of
            // closing.
            state.isProxy -> {
                GeoError(
                    modifier = Modifier
                        .fillMaxSize()
                        .statusBarPadding(),
                    onDismiss = { action(BroadcastScreenActions.OnRefresh) },
                )
            }

            else -> {
                // This local shadows the modifier parameter; the caller's modifier is already on
                // the Surface, so the box only needs to fill it.
                val modifier = Modifier.fillMaxSize()
                PullRefreshBox(
                    onRefresh = { action(BroadcastScreenActions.OnRefresh) },
                    modifier = modifier,
                    enabled = state.isRefreshing,
                    content = {
                        BroadcastScreenContentLazyColumn(
                            state = state,
                            action = action,
                        )
                    },
                )
            }
        }
    }
}

@Composable
private fun BroadcastScreenContentLazyColumn(
    state: BroadcastScreenState,
    action: (BroadcastScreenActions) -> Unit
) {
    // The remembered list state keeps the scroll position across recompositions, for example when
    // a refresh replaces the lines.
    val lazyListState = rememberLazyListState()
    val spacing = dimensionResource(R.dimen.spacing_default)
    val verticalArrangement = Arrangement.spacedBy(spacing)
    val linePadding = dimensionResource(R.dimen.line_default_padding)
    // Only bottom padding is set, which leaves room under the last line while the header sits
    // flush at the top.
    val lazyColumnPadding = PaddingValues(
        bottom = linePadding
    )
    val showcases = state.lines

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = lazyColumnPadding,
        verticalArrangement = verticalArrangement,
    ) {
        // Keys share one namespace with the line ids below; name, slug and every line id
        // must be distinct, since LazyColumn rejects duplicate keys at runtime.
        item(key = state.name) {
            SettingsHeader(
                onClick = { action(BroadcastScreenActions.OnBackClick) },
                title = state.name,
                showIcon = true,
                showDivider = true,
            )
        }
        item(key = state.slug) {
            ShowcaseFeature(
                state.slug,
                items = state.feature,
                style = ShowcaseFeatureStyle.LIVE_BROADCAST,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.broadcast_feature_height)),
            )
        }
        // Each line's id is its key, so rows keep their item state when the list changes order or
        // size.
        items(
            items = showcases,
            key = { it.id }
        ) { showcaseLine ->
            showcaseLine.DrawLine(Modifier, ShowcaseStyle.General)
        }
    }
}

@Preview(showBackground = true, fontScale = 1f)
@Composable
private fun BroadcastScreenContentPreview() {
    // Only name is set here, so which branch the preview shows depends on the other defaults of
    // BroadcastScreenState.
    BroadcastScreenContent(
        state = BroadcastScreenState(name = "Broadcast"),
        action = {},
        modifier = Modifier
    )
}
