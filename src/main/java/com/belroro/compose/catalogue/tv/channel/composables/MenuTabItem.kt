/*
 * Renders one square, clickable menu tab that loads its icon from a URL and falls back to the
 * label text if the image fails, with a background opacity that follows the selected flag.
 */
package com.belroro.compose.catalogue.tv.channel.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource

import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.theme.tabBackgroundColor
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.UrlImageWithPlaceholder
import com.belroro.widget.compose.widget.utils.clickableRippleBounds


@Composable
fun MenuTabItem(
    iconUrl: String,
    text: String,
    selected: Boolean,
    onItemClick: () -> Unit,
    modifier: Modifier
) {
    // The device flag only changes how the fallback label is laid out; the icon and the click
    // behaviour are the same on every device.
    val isTv = localDeviceConfig().current.isTv
    // On TV every word of the label goes on its own line
    val text = if (isTv) text.replace(' ', '\n') else text

    // Keyed on selected, so flipping the selection rebuilds the state: the tab colour is kept and
    // only its alpha becomes 0.8 when selected or 0.24 otherwise.
    val background by remember(selected) {
        derivedStateOf {
            tabBackgroundColor.copy(alpha = if (selected) 0.8f else 0.24f)
        }
    }

    // The caller's modifier is applied first; the fixed size, background and click ripple come
    // after it.
    Box(
        modifier = modifier
            .size(dimensionResource(R.dimen.menu_tab_item_size))
            .background(background, RectangleShape)
            .clickableRippleBounds { onItemClick.invoke() },
        contentAlignment = Alignment.Center,
    ) {
        // The label is only shown as the error placeholder, so a tab whose icon loads shows no
        // text.
        UrlImageWithPlaceholder(
            url = iconUrl,
            by = LoadImageBy.HEIGHT,
            errorPlaceholder = { Text(text = text) }
        )
    }
}
