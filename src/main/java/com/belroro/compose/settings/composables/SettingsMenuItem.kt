/*
 * Renders one settings row as a fixed-height, full-width clickable column, plus a preview of both
 * states. The isEnabled flag picks the background and title colors from the theme and decides
 * whether the description line appears. The whole column forwards taps to onClick.
 */
package com.belroro.compose.settings.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belroro.widget.compose.theme.MenuItemBackgroundColor
import com.belroro.widget.compose.theme.MenuItemDescriptionColor
import com.belroro.widget.compose.theme.MenuItemEnabledBackgroundColor
import com.belroro.widget.compose.theme.MenuItemEnabledTextColor
import com.belroro.widget.compose.theme.MenuItemTextColor
import com.belroro.widget.compose.theme.menuItemDescriptionStyle
import com.belroro.widget.compose.theme.menuItemTitleStyle
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
fun SettingsMenuItem(
    title: String,
    description: String,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Keyed on isEnabled, so the state is rebuilt with the matching color whenever the flag flips;
    // while the flag is unchanged, the same state is reused across recompositions. Example: false
    // gives MenuItemBackgroundColor, true gives MenuItemEnabledBackgroundColor.
    val backgroundColor = remember(isEnabled) {
        mutableStateOf(if (isEnabled) MenuItemEnabledBackgroundColor else MenuItemBackgroundColor)
    }
    // Keyed the same way as the background, so the title color follows isEnabled; the description
    // always uses MenuItemDescriptionColor.
    val textColor = remember(isEnabled) {
        mutableStateOf(if (isEnabled) MenuItemEnabledTextColor else MenuItemTextColor)
    }

    // Modifier order matters here: the caller's modifier comes first. The background is drawn
    // before both paddings, so it covers the padded edges too, while clickableRippleBounds comes
    // after them and so acts on the inner area.
    Column(
        modifier = modifier
            .height(dimensionResource(R.dimen.settings_screen_menu_item_height))
            .fillMaxWidth()
            .background(color = backgroundColor.value, shape = RectangleShape)
            .padding(vertical = dimensionResource(R.dimen.settings_screen_menu_space_internal_small))
            .padding(horizontal = dimensionResource(R.dimen.space_16_dp))
            .clickableRippleBounds(onClick = { onClick() }),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The theme title style is copied only to swap in the state-driven color; all its other
        // attributes stay as the theme defines them.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = Typography.menuItemTitleStyle().copy(
                color = textColor.value
            ),
        )
        // The description is only shown while the item is not enabled
        if (!isEnabled) {
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                style = Typography.menuItemDescriptionStyle().copy(
                    color = MenuItemDescriptionColor
                ),
            )
        }
    }
}

/**
 * Stacks a not-enabled item, showing title and description, above an enabled one that shows the
 * title only.
 */
@Preview
@Composable
fun SettingsMenuItemPreview() {
    Column(
        modifier = Modifier.padding(top = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SettingsMenuItem(
            title = "Качество видео",
            description = "Full HD 1080p",
            isEnabled = false,
        )
        SettingsMenuItem(
            title = "Качество видео",
            description = "Full HD 1080p",
            isEnabled = true,
        )
    }
}
