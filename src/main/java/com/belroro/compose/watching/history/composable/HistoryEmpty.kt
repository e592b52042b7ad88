package com.belroro.compose.watching.history.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.widget.compose.widget.layouts.PullRefreshBox

@Composable
fun HistoryEmpty(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
) {
    // The content is empty, but fillMaxSize still gives the pull-to-refresh box the whole
    // available area.
    PullRefreshBox(
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
        enabled = isRefreshing,
    ) {
    }
}
