package com.belroro.compose.watching.purchases.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.widget.layouts.PullRefreshBox

@Composable
fun PurchasesEmpty(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    onRefresh: () -> Unit
) {
    // Read here and handed to Empty as a plain flag.
    val isTablet = localDeviceConfig().current.isTablet

    // Wrapped so even the empty screen can be pulled to call onRefresh; isRefreshing drives the
    // indicator.
    PullRefreshBox(
        modifier = modifier.fillMaxSize(),
        onRefresh = onRefresh,
        enabled = isRefreshing
    ) {
        Empty(
            isTablet = isTablet,
            message = stringResource(id = BaseRes.strings.no_newest_movies),
            addText = stringResource(id = BaseRes.strings.please_wait_fetch_news)
        )
    }
}
