/*
 * Shows the empty device-list message inside a pull-to-refresh container, so the user can reload
 * from the empty state; a pull calls onRefresh.
 */
package com.belroro.compose.settings.devices.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import com.belroro.R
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

    // The picture comes from the core module's resources, not from this module's R, and is passed
    // into the content lambda.
    val iconEmpty = painterResource(com.belroro.core.R.drawable.ic_empty_box)

    // The refreshing flag goes to the box's enabled parameter. The content lambda gets a fresh
    // Modifier, because the caller's modifier is already applied to the box.
    PullRefreshBox(
        modifier = modifier.fillMaxSize(),
        onRefresh = onRefresh,
        enabled = refreshing,
        content = SettingsDevicesEmptyContent(Modifier, iconEmpty),
    )
}

/**
 * The empty-list message: the empty-box picture above the title and the description, scrollable
 * so that the pull-to-refresh around it can be pulled.
 */
private fun SettingsDevicesEmptyContent(modifier: Modifier, icon: Painter): @Composable () -> Unit = {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The image has no content description, so screen readers read only the title and
        // description below it.
        Image(painter = icon, contentDescription = null)
        Text(text = stringResource(R.string.settings_empty_devices_title))
        Text(text = stringResource(R.string.settings_empty_devices_desc))
    }
}
