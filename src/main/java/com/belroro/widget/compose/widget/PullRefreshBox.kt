/*
 * Wraps the content in a Box that reacts to pull-to-refresh gestures and draws the Material
 * refresh indicator at the top center. The caller's refreshing flag is copied into a remembered
 * state, and that state drives both the pull-refresh state and the indicator.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.belroro.widget.compose.theme.indicatorColor

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun PullRefreshBox(
    modifier: Modifier = Modifier,
    refreshing: Boolean,
    onRefresh: () -> Unit = {},
    content: @Composable () -> Unit
) {
    //refreshing is mirrored into an internal MutableState that is updated through LaunchedEffect
    val refreshingState = remember { mutableStateOf(refreshing) }
    // The effect restarts only when refreshing changes, and writing the state makes the composable
    // recompose with the new value.
    LaunchedEffect(refreshing) {
        refreshingState.value = refreshing
    }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshingState.value,
        onRefresh = onRefresh
    )
    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        // The content is declared first so that the indicator, declared after it in the same Box,
        // is drawn on top of it.
        content()
        PullRefreshIndicator(
            refreshing = refreshingState.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = indicatorColor
        )
    }
}
