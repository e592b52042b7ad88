/*
 * Shows the empty downloads message: a title, a description and a button that leads to search.
 * DownloadsEmptyScreen picks DownloadsEmptyAdaptive when the device config is full screen, and
 * DownloadsEmptyColumn otherwise. Both put the same three string resources into an AdaptiveColumn
 * with fraction 0.6f and pass the button click through to onSearchButtonClick. The adaptive path
 * adds dp_64 of top padding and, on tablets, stretches the button to the column width.
 */
package com.belroro.compose.watching.downloads.composable

import com.belroro.widget.compose.widget.buttons.PrimaryButton
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belroro.compose.R
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn

@Composable
fun DownloadsEmptyScreen(
    onSearchButtonClick: () -> Unit
) {
    val isFullScreen = LocalDeviceConfig.current.isFullScreen

    // Both branches pass a fillMaxSize modifier to their column, so where the message sits comes
    // mostly from their Top arrangement, not from this alignment.
    Box(
        modifier = Modifier.fillMaxSize(fraction = 1f),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The click handler passes through unchanged in both branches; only the layout differs.
        if (isFullScreen) {
            DownloadsEmptyAdaptive(onClick = onSearchButtonClick)
        } else {
            DownloadsEmptyColumn(onClick = onSearchButtonClick)
        }
    }
}

@Composable
fun DownloadsEmptyColumn(
    onClick: () -> Unit
) {
    // The content is arranged from the top and centred across the width. The fraction 0.6f goes to
    // AdaptiveColumn unchanged.
    AdaptiveColumn(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxSize(fraction = 1f),
        fraction = 0.6f,
        content = {
            EmptyColumnContent(
                titleResId = R.string.downloads_empty_loaded_items,
                descriptionResId = R.string.downloads_empty_loaded_items_msg,
                buttonTextResId = R.string.downloads_empty_search_button_text,
                onClick = onClick
            )
        }
    )
}

@Composable
fun DownloadsEmptyAdaptive(
    onClick: () -> Unit
) {
    // isTablet is read here and handed to the content, which decides only the button width from
    // it.
    val isTablet = LocalDeviceConfig.current.isTablet

    // Uses the same strings and width fraction as DownloadsEmptyColumn. Only the top padding and
    // the isTablet flag differ.
    AdaptiveColumn(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        fraction = 0.6f,
        modifier = Modifier.fillMaxSize(fraction = 1f)
            .padding(top = dimensionResource(R.dimen.dp_64)),
        content = {
            AdaptiveColumnContent(
                isTablet = isTablet,
                titleResId = R.string.downloads_empty_loaded_items,
                descriptionResId = R.string.downloads_empty_loaded_items_msg,
                buttonTextResId = R.string.downloads_empty_search_button_text,
                onClick = onClick
            )
        }
    )
}

/** The empty downloads message: title, description and the button that leads to search. */
@Composable
private fun EmptyColumnContent(
    @StringRes titleResId: Int,
    @StringRes descriptionResId: Int,
    @StringRes buttonTextResId: Int,
    onClick: () -> Unit,
) {
    // The description and the button each add padding_default above themselves, so the three items
    // stack with equal gaps.
    Text(text = stringResource(id = titleResId), textAlign = TextAlign.Center)
    Text(
        text = stringResource(id = descriptionResId),
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_default)),
    )
    // No width modifier is set here, unlike the tablet case in AdaptiveColumnContent.
    PrimaryButton(
        text = stringResource(id = buttonTextResId),
        onClick = onClick,
        modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_default)),
    )
}

/** The same message for the adaptive layout; tablets give the button the full column width. */
@Composable
private fun AdaptiveColumnContent(
    isTablet: Boolean,
    @StringRes titleResId: Int,
    @StringRes descriptionResId: Int,
    @StringRes buttonTextResId: Int,
    onClick: () -> Unit,
) {
    Text(text = stringResource(id = titleResId), textAlign = TextAlign.Center)
    Text(
        text = stringResource(id = descriptionResId),
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_default)),
    )
    // On non-tablets, then(Modifier) leaves the chain unchanged. On tablets, fillMaxWidth comes
    // after the top padding, so the button spans the column width.
    PrimaryButton(
        text = stringResource(id = buttonTextResId),
        onClick = onClick,
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.padding_default))
            .then(if (isTablet) Modifier.fillMaxWidth() else Modifier),
    )
}
