/*
 * Renders one bottom navigation entry as a clickable icon with a text label, choosing the layout
 * from the device configuration. BottomNavigationItem reads LocalDeviceConfig and passes the same
 * arguments to either the column variant, which stacks a larger icon above the label, or the row
 * variant, which puts a smaller icon beside it. Both variants attach the click to the caller's
 * modifier through noRippleClickable, and colour the icon and the label alike from the selected
 * flag.
 */
package com.belroro.navigation.widget.bottombar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.belroro.navigation.R
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.selectedColor
import com.belroro.widget.compose.theme.unselectedColor
import com.belroro.widget.compose.theme.appTextStyle
import com.belroro.widget.compose.widget.noRippleClickable

import kotlin.text.Typography

@Composable
fun BottomNavigationItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
) {
    val deviceConfig = LocalDeviceConfig.current

    // Tablets get the stacked layout and every other device gets the side-by-side one, so this one
    // flag sets both the icon size and where the label sits.
    if (deviceConfig.isTablet) {
        BottomNavigationItemColumn(modifier, selected, onClick, iconRes, labelRes)
    } else {
        BottomNavigationItemRow(modifier, selected, onClick, iconRes, labelRes)
    }
}

@Composable
fun BottomNavigationItemColumn(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
) {
    // The click handler goes on the caller's modifier, so any size or weight the parent gives
    // applies to the whole clickable area, not just the icon.
    Column(
        modifier = modifier.noRippleClickable(onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No content description is set, so the label below is the item's only text.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(
                dimensionResource(R.dimen.size_icon_default),
            ),
            tint = if (selected) selectedColor else unselectedColor,
        )
        // The top padding reuses the floating action margin dimension as the gap between icon and
        // label.
        Text(
            text = stringResource(id = labelRes),
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.floating_action_margin),
            ),
            color = if (selected) selectedColor else unselectedColor,
            style = Typography.appTextStyle,
        )
    }
}

@Composable
fun BottomNavigationItemRow(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
) {
    Row(
        modifier = modifier.noRippleClickable(onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row uses the small icon size, while the column uses the default size.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(
                dimensionResource(R.dimen.size_icon_small),
            ),
            tint = if (selected) selectedColor else unselectedColor,
        )
        // The padding goes on the start side because the label follows the icon horizontally.
        Text(
            text = stringResource(id = labelRes),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.floating_action_margin),
            ),
            color = if (selected) selectedColor else unselectedColor,
            style = Typography.appTextStyle,
        )
    }
}
