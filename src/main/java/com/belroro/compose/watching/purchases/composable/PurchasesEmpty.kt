/*
 * Shows the empty purchases screen: a pull-to-refresh container around a centred title message and
 * a secondary hint, both read from string resources. PurchasesEmpty reads the device config to
 * find out whether it runs on a tablet. It passes that flag and the resolved strings to the
 * private Empty layout, and it hands the refresh callback directly to PullRefreshBox.
 */
package com.belroro.compose.watching.purchases.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belroro.R
import com.belroro.widget.compose.theme.descStyle
import com.belroro.widget.compose.theme.secondaryTextColor
import com.belroro.widget.compose.theme.titleStyle
import kotlin.text.Typography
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
    // The tablet flag is read on each composition and only changes the side padding inside Empty.
    val isTablet = localDeviceConfig().current.isTablet

    // fillMaxSize is chained after the caller's modifier, so the box takes all the space its
    // parent allows.
    PullRefreshBox(
        modifier = modifier.fillMaxSize(),
        onRefresh = onRefresh,
        enabled = isRefreshing
    ) {
        Empty(
            isTablet = isTablet,
            message = stringResource(id = R.string.no_newest_movies),
            addText = stringResource(id = R.string.please_wait_fetch_news)
        )
    }
}

/**
 * The message and the added line, centred; tablets get narrower side padding.
 */
@Composable
private fun Empty(
    isTablet: Boolean,
    message: String,
    addText: String,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = if (isTablet) 0.dp else 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            message,
            style = Typography.titleStyle,
            textAlign = TextAlign.Center
        )
        // The secondary text colour sets this line apart from the title above it.
        Text(
            addText,
            style = Typography.descStyle,
            color = secondaryTextColor,
            textAlign = TextAlign.Center
        )
    }
}
