/*
 * Shows two uppercase labels as a two-way choice, with the left standing for unselected and the
 * right for selected. The active label is drawn at full LabelColor and the other at 40% alpha.
 * Which side is active lives in saved state inside the composable, so it survives recreation. Each
 * label is a selectable tab without ripple: a tap on the inactive one flips the state and then
 * calls onSelectedChange. When enabled is false, both labels are switched off at once.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role

import com.belroro.widget.R
import com.belroro.widget.compose.theme.LabelColor
import com.belroro.widget.compose.theme.textSwitchStyle

import kotlin.text.Typography

@Composable
fun TextSwitch(
    enabled: Boolean,
    onSelectedChange: (Boolean) -> Unit,
    selectedText: String,
    unselectedText: String,
    initiallySelected: Boolean,
    modifier: Modifier = Modifier
) {
    // The state is not keyed, so initiallySelected is read only on first composition. Later
    // changes to it are ignored, and the caller learns of changes only through onSelectedChange.
    val switchState = rememberSaveable { mutableStateOf(initiallySelected) }
    Row(
        modifier = modifier.selectableGroup(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = unselectedText.uppercase(),
            modifier = Modifier
                .selectable(
                    selected = switchState.value == false,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enabled,
                    role = Role.Tab,
                    onClick = {
                        if (switchState.value) {
                            // This acts only when the state is true, so a tap on the already
                            // active left label neither changes state nor fires the callback.
                            switchState.value = false
                            onSelectedChange(false)
                        }
                    }
                ),
            color = if (switchState.value == false) LabelColor else LabelColor.copy(alpha = 0.4f),
            style = Typography.textSwitchStyle()
        )
        Text(
            text = selectedText.uppercase(),
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.padding_2))
                .selectable(
                    selected = switchState.value,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enabled,
                    role = Role.Tab,
                    onClick = {
                        if (!switchState.value) {
                            // This mirrors the left label: from false, a tap sets true and then
                            // calls onSelectedChange(true), and a repeat tap does nothing.
                            switchState.value = true
                            onSelectedChange(true)
                        }
                    }
                ),
            color = if (switchState.value == true) LabelColor else LabelColor.copy(alpha = 0.4f),
            style = Typography.textSwitchStyle()
        )
    }
}
