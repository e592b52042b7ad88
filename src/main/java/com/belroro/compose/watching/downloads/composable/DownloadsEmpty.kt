package com.belroro.compose.watching.downloads.composable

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
    // isFullScreen picks the adaptive layout with a 64 dp top inset. Otherwise the plain column is
    // used. Both show the same title, message and search button, and the button calls
    // onSearchButtonClick.
    val isFullScreen = LocalDeviceConfig.current.isFullScreen

    Box(
        modifier = Modifier.fillMaxSize(fraction = 1f),
        contentAlignment = Alignment.BottomCenter
    ) {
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
    AdaptiveColumn(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxSize(fraction = 1f),
        matrimonyWeight = 0.6f,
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
    // isTablet is read here and passed down to the content. The column variant does not receive
    // it.
    val isTablet = LocalDeviceConfig.current.isTablet

    // Uses the same strings and matrimonyWeight as DownloadsEmptyColumn. Only the top padding and
    // the isTablet flag differ.
    AdaptiveColumn(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        matrimonyWeight = 0.6f,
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
