/*
 * Draws a vertical list of single-line text options, each led by a round marker. MarkerRadioGroup
 * puts an optional uppercased title above a VerticalRadioGroup and draws every entry through Item,
 * passing down that entry's selected and marked flags. A chosen string is reported to the caller
 * as its index in items. The group's selected flag is forwarded as the list's enabled flag.
 */
package com.belroro.widget.compose.widget

import com.belroro.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import com.belroro.widget.compose.theme.bodyStyle
import com.belroro.widget.compose.theme.captionStyle
import com.belroro.widget.compose.theme.markerBackgroundColor
import com.belroro.widget.compose.theme.markerSelectedColor
import com.belroro.widget.compose.theme.markerUnselectedColor
import com.belroro.widget.compose.theme.titleColor
import com.belroro.widget.compose.widget.layouts.VerticalRadioGroup
import java.util.Locale

@Composable
fun Item(
    text: String,
    selected: Boolean,
    isMarked: Boolean,
    modifier: Modifier
) {
    // Keying remember on selected rebuilds the derived state each time selected flips, so the
    // label switches between markerSelectedColor and markerUnselectedColor.
    val textColor by remember(selected) {
        derivedStateOf {
            if (selected) markerSelectedColor else markerUnselectedColor
        }
    }
    Row(
        modifier = modifier.padding(
            horizontal = dimensionResource(R.dimen.padding_x_large),
            vertical = dimensionResource(R.dimen.padding_medium)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(dimensionResource(R.dimen.size_radiobutton))
                .height(dimensionResource(R.dimen.size_radiobutton)),
            contentAlignment = Alignment.Center
        ) {
            // clip(CircleShape) comes before background, so the rectangle fill is cut to a circle;
            // with the two swapped, the fill would paint a square.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.size_radiobutton))
                    .clip(CircleShape)
                    .background(
                        color = if (selected) markerSelectedColor else markerBackgroundColor,
                        shape = RectangleShape
                    )
            )
            // Box stacks its children in order, so the unchecked icon is painted over the circle.
            // A marked but unselected row shows only the circle in markerBackgroundColor.
            if (!selected && !isMarked) {
                Image(
                    painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_radio_unchecked)),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(1f)
                )
            }
        }
        // The label stays on one line and ends in an ellipsis when it is too long; the start
        // padding keeps it clear of the marker.
        Text(
            text = text,
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding_large)),
            color = textColor,
            style = Typography.bodyStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * selected is passed on as VerticalRadioGroup's enabled flag, not as the state of any one row;
 * selectedIndex is passed through unchanged.
 */
@Composable
fun MarkerRadioGroup(
    items: List<String>,
    selected: Boolean,
    selectedIndex: Int,
    onItemSelected: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
    title: String = "",
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = dimensionResource(id = R.dimen.padding_large)),
        horizontalAlignment = Alignment.Start
    ) {
        // With the default empty title the header is left out, and spacedBy adds gaps only between
        // children, so no gap appears above the list. Locale.ROOT makes the uppercasing the same
        // on every device locale.
        if (title.isNotEmpty()) {
            Text(
                text = title.uppercase(Locale.ROOT),
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding_xxx_large)),
                style = Typography.captionStyle.copy(color = titleColor)
            )
        }
        // Item strings are mapped back to an index with indexOf, so duplicates report the first
        // match and an unknown string gives -1. A tap on a row calls onClick without a ripple, not
        // onItemSelected. The fourth itemContent argument is ignored.
        VerticalRadioGroup(
            items = items,
            selectedIndex = selectedIndex,
            onItemSelected = { item ->
                onItemSelected(items.indexOf(item))
            },
            enabled = selected,
            itemContent = { isSelected, selectedItem, isMarked, _ ->
                Item(
                    text = selectedItem,
                    selected = isSelected,
                    isMarked = isMarked,
                    modifier = Modifier.noRippleClickable(onClick)
                )
            }
        )
    }
}
