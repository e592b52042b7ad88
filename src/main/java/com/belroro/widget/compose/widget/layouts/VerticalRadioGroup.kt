package com.belroro.widget.compose.widget.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.belroro.widget.compose.widget.utils.NoRippleInteractionSource

/**
 * a form of [androidx.compose.foundation.layout.Column] that displays items which can be selected
 * and are mutually exclusive, like radio buttons.
 *
 * @param items items displayed in list.
 * @param modifier for container.
 * @param verticalArrangement helps to arrange items vertically.
 * @param horizontalAlignment helps to position each item horizontally. Can be helpful to center
 *  radio button.
 * @param onItemSelected callbacks listeners to know what is the current selected item.
 * @param enabled pass false to disable selection.
 * @param selectedIndex the current select item index.
 * @param itemContent the content displayed for each item.
 */
@Composable
fun <T> VerticalRadioGroup(
    items: Iterable<T>,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    selectedIndex: Int,
    onItemSelected: (T) -> Unit,
    enabled: Boolean = true,
    itemContent: @Composable (
        isSelected: Boolean,
        item: T,
        enabled: Boolean,
        modifier: Modifier
    ) -> Unit,
) {
    // selectableGroup marks the column as one group, so accessibility services present the
    // children as a single set of mutually exclusive choices.
    Column(
        modifier = modifier
            .selectableGroup(),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        // Items is an Iterable with no index access, so the position is counted by hand in
        // iteration order. SelectedIndex must follow that order; a negative or out-of-range value
        // leaves every item unselected.
        var i = 0
        for (item in items) {
            val isSelected = i == selectedIndex
            val interactionSource = NoRippleInteractionSource()
            val itemModifier = Modifier
                .selectable(
                    selected = isSelected,
                    onClick = { onItemSelected(item) },
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.RadioButton,
                )
            // Click handling and radio semantics reach the screen only where itemContent applies
            // itemModifier to its own layout.
            itemContent(
                selectedIndex == i,
                item,
                enabled,
                itemModifier
            )
            i++
        }
    }
}
