package com.belroro.widget.compose.widget.layouts

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belroro.widget.compose.theme.RefreshIndicatorBackgroundColor
import com.belroro.widget.compose.theme.RefreshIndicatorContentColor

/**
 * @param modifier Modifier to be applied to the pull refresh box
 * @param enabled Whether a refresh is currently in progress; passed to the pull refresh state
 *  and shown by the indicator.
 * @param onRefresh User-defined callback to handle and trigger refresh
 * @param content The content in the pull refresh box
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshBox(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    // The `enabled` flag is passed to the state as its refreshing value, and `onRefresh` fires
    // when a pull is released past the threshold.
    val state = rememberPullRefreshState(enabled, onRefresh)

    // The pullRefresh modifier sits on the outer Box, so scroll gestures from `content` drive the
    // indicator.
    Box(
        modifier = modifier.pullRefresh(state),
        contentAlignment = Alignment.TopStart
    ) {
        content()
        // This is drawn after `content` so it renders on top. It is given the same flag as the
        // state so it tracks the refresh.
        PullRefreshIndicator(
            enabled, state, modifier = Modifier
                .align(Alignment.TopCenter), backgroundColor = RefreshIndicatorBackgroundColor, contentColor = RefreshIndicatorContentColor
        )
    }
}
