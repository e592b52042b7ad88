/*
 * Shows an overflow icon button that opens a dropdown of context actions and passes the chosen
 * action to the caller. The only state is the expanded flag, which remember keeps across
 * recompositions. The button sets the flag; a dismiss request or a selection clears it. A
 * selection clears it before actionHandler runs, so the menu is already closing when the caller
 * handles the item.
 */
package com.belroro.compose.watching.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.belroro.compose.watching.ContextMenuItem
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource

/**
 * The passed modifier is not applied; the menu is always laid out with the plain [Modifier].
 */
@Composable
fun ContextMenu(
    modifier: Modifier?,
    enabled: Boolean,
    contextMenuItems: List<ContextMenuItem>,
    actionHandler: (ContextMenuItem) -> Unit,
) = Box(modifier = Modifier) {
    var expanded by remember {
        mutableStateOf(false)
    }

    Row(modifier = Modifier, horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
        // When enabled is false the button ignores taps, so the menu cannot open and no action can
        // be chosen.
        IconButton(onClick = { expanded = true }, enabled = enabled) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
        }
    }

    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false }
    ) {
        contextMenuItems.forEach { item ->
            DropdownMenuItem(onClick = {
                expanded = false
                actionHandler(item)
            }) {
                // Each item's name is a string resource id resolved at composition time, so items
                // carry ids rather than display text.
                Text(text = stringResource(id = item.name))
            }
        }
    }
}
