package com.belroro.compose.settings.devices.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.belroro.widget.compose.widget.layouts.PullRefreshBox

@Composable
fun SettingsDevicesEmpty(
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    refreshing: Boolean,
) {

    val iconEmpty = painterResource(com.belroro.core.R.drawable.ic_empty_box)

    // Pull-to-refresh wraps the empty state so the list can be reloaded from here; refreshing
    // drives the indicator.
    PullRefreshBox(
        modifier = modifier.fillMaxSize(),
        onRefresh = onRefresh,
        refreshing = refreshing,
        content = SettingsDevicesEmptyContent(modifier, iconEmpty),
    )
}
