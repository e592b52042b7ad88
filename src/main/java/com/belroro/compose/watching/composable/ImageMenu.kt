/*
 * Draws a fixed-height selection toolbar from a list of image actions, with every button routed to
 * the one action callback. At most one item of each of four kinds is placed, in a fixed order:
 * clear-selection and the count first, then rowSpacer, then update-access, select-all and delete.
 * The order of the list and any other kinds are ignored. ImageMenuButton renders each button.
 */
package com.belroro.compose.watching.composable

import com.belroro.R

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import com.belroro.compose.watching.ImageMenuItem
import com.belroro.widget.compose.theme.menuBackground
import com.belroro.widget.compose.theme.menuCountStyle
import com.belroro.widget.compose.widget.utils.rowSpacer

import kotlin.text.Typography

/**
 * The passed modifier is not applied; the menu row always fills the width with its own modifier.
 */
@Composable
fun ImageMenu(
    modifier: Modifier?,
    imageMenuItems: List<ImageMenuItem>,
    count: Int,
    action: (ImageMenuItem) -> Unit,
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .height(dimensionResource(id = R.dimen.rsLandscapeImageMenuHeight))
        .background(menuBackground, RectangleShape),
    verticalAlignment = Alignment.CenterVertically,
) {
    // firstOrNull takes only the first item of a kind, so later duplicates are dropped and a
    // missing kind shows no button. The click lambda is remembered per action and item, so it
    // keeps the same identity across recompositions.
    imageMenuItems.firstOrNull { it is ImageMenuItem.ClearSelection }
        ?.let { item ->
            ImageMenuButton(item.icon, remember(action, item) { { action.invoke(item) } })
        }

    // A count of zero or below shows nothing; a count of 3 prints "3".
    if (count > 0) {
        Text(text = count.toString(), style = Typography.menuCountStyle())
    }
    rowSpacer()
    imageMenuItems.firstOrNull { it is ImageMenuItem.UpdateAccess }
        ?.let { item ->
            ImageMenuButton(item.icon, remember(action, item) { { action.invoke(item) } })
        }

    imageMenuItems.firstOrNull { it is ImageMenuItem.SelectAll }
        ?.let { item ->
            ImageMenuButton(item.icon, remember(action, item) { { action.invoke(item) } })
        }
    imageMenuItems.firstOrNull { it is ImageMenuItem.DeleteSelected }
        ?.let { item ->
            ImageMenuButton(item.icon, remember(action, item) { { action.invoke(item) } })
        }
}

@Composable
fun ImageMenuButton(
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) = IconButton(onClick = onClick) {
    // contentDescription is null, so the icon gives no accessibility label.
    Icon(painter = painterResource(id = icon), contentDescription = null)
}
