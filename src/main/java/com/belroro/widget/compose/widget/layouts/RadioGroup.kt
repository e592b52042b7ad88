/*
 * Lays out a list of items as a single-choice group, in a column or a row, while the caller draws
 * each item. The selected index lives in saveable state keyed by initialIndex, so it survives
 * recreation and starts over whenever initialIndex changes. Each item gets a modifier whose click
 * stores its index and passes the item to onItemSelected.
 */
package com.belroro.widget.compose.widget.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

import com.belroro.widget.compose.widget.utils.NoRippleInteractionSource

import java.util.ArrayList

/**
 * DeprecationLevel.HIDDEN makes this function unresolvable from Kotlin source while it stays in
 * the compiled output.
 */
@Deprecated(
    "",
    level = DeprecationLevel.HIDDEN
)
@Composable
public fun <T> RadioGroup(
    items: ArrayList<T>,
    modifier: Modifier = Modifier,
    orientation: RadioGroupOrientation = RadioGroupOrientation.Vertical,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    initialIndex: Int = 0,
    onItemSelected: (T) -> Unit = {},
    selectable: Boolean = true,
    itemContent: @Composable (
        isActive: Boolean,
        item: T?,
        selectable: Boolean,
        modifier: Modifier
    ) -> Unit,
) {
    // The initial selection is reported to the listener once, when the state is created.
    val selectedIndex = rememberSaveable(initialIndex) {
        // With an out-of-range initialIndex, such as -1 or items.size, getOrNull yields null, so
        // nothing is reported and no item matches the selected index.
        items.getOrNull(initialIndex)?.let { onItemSelected(it) }
        mutableIntStateOf(initialIndex)
    }

    // Both branches build identical items and differ only in the container and in which
    // arrangement and alignment pair they use.
    when (orientation) {
        is RadioGroupOrientation.Vertical -> {
            // A column uses verticalArrangement and horizontalAlignment, so horizontalArrangement
            // and verticalAlignment have no effect here.
            Column(
                modifier = modifier.selectableGroup(),
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment
            ) {

                items.forEachIndexed { index, item ->
                    val isSelected = index == selectedIndex.intValue
                    // An item gets click handling and radio-button semantics only if itemContent
                    // applies the passed modifier. Writing intValue recomposes the group so every
                    // item's isSelected flag updates, and clicking the already selected item still
                    // calls onItemSelected again.
                    itemContent(
                        isSelected,
                        item,
                        selectable,
                        Modifier.selectable(
                            selected = index == selectedIndex.intValue,
                            interactionSource = NoRippleInteractionSource(),
                            indication = null,
                            onClick = {
                                selectedIndex.intValue = index
                                onItemSelected(item)
                            },
                            enabled = selectable,
                            role = Role.RadioButton
                        )
                    )
                }
            }
        }

        is RadioGroupOrientation.Horizontal -> {
            // A row uses horizontalArrangement and verticalAlignment, so verticalArrangement and
            // horizontalAlignment have no effect here.
            Row(
                modifier = modifier.selectableGroup(),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = verticalAlignment
            ) {

                items.forEachIndexed { index, item ->
                    val isSelected = index == selectedIndex.intValue
                    itemContent(
                        isSelected,
                        item,
                        selectable,
                        Modifier.selectable(
                            selected = isSelected,
                            interactionSource = NoRippleInteractionSource(),
                            indication = null,
                            onClick = {
                                selectedIndex.intValue = index
                                onItemSelected(item)
                            },
                            enabled = selectable,
                            role = Role.RadioButton
                        )
                    )
                }
            }
        }
    }
}
