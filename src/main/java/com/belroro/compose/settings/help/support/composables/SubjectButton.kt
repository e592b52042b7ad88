/*
 * Draws one support-subject choice as a rounded, clickable square with a vector icon centred
 * inside it and a centred caption beneath. A ConstraintLayout stacks the two: the square is pinned
 * to the parent's top and centred horizontally, and the label's top hangs from the square's
 * bottom. Selection state belongs to the caller: a tap only invokes onItemSelected, and the icon
 * tint and text colour change only when a new selected value arrives on recomposition.
 */
package com.belroro.compose.settings.help.support.composables

import com.belroro.R
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.belroro.widget.compose.theme.CellBackground
import com.belroro.widget.compose.theme.SelectedTextColor
import com.belroro.widget.compose.theme.SelectedTint
import com.belroro.widget.compose.theme.UnselectedTextColor
import com.belroro.widget.compose.theme.labelStyle
import com.belroro.widget.compose.theme.scaledFontSize
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import kotlin.text.Typography
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip

/**
 * Support subject cell: a clickable icon with the [text] label below it.
 * The icon is tinted while [selected].
 */
@Composable
internal fun SubjectButton(
    text: String,
    @DrawableRes iconRes: Int,
    selected: Boolean,
    onItemSelected: () -> Unit,
    modifier: Modifier,
) = Column(modifier, verticalArrangement = Arrangement.Top) {

    // ConstraintLayout is used so the label can be positioned relative to the cell through its
    // reference rather than by fixed offsets.
    ConstraintLayout {
        val cellRef = createRef()
        val labelRef = createRef()

        // Padding comes before size, so the footprint is the square plus horizontal padding on
        // each side; clip comes before background, so the RectangleShape fill is cut to the
        // rounded corners.
        Box(Modifier
            .padding(horizontal = dimensionResource(2131166029))
            .size(dimensionResource(2131165590))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius)))
            .background(
                color = CellBackground,
                shape = RectangleShape
            )
            .constrainAs(cellRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .clickableRippleBounds(false, 0.dp) { onItemSelected() },
            contentAlignment = Alignment.Center) {
            // The icon takes 75% of the box in each direction and is centred by contentAlignment,
            // leaving a border of cell background; a null description marks it decorative, leaving
            // the label to carry the meaning.
            Image(
                ImageVector.vectorResource(iconRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(0.75f),
                colorFilter = if (selected) ColorFilter.tint(SelectedTint) else null
            )
        }

        // fillToConstraints sets the label's width to the span between parent start and end, so
        // centred text sits under the cell and long captions wrap within that width.
        Text(
            text,
            Modifier.constrainAs(labelRef) {
                top.linkTo(cellRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            style = Typography.labelStyle.copy(fontSize = scaledFontSize(10)),
            color = if (selected) SelectedTextColor else UnselectedTextColor,
            textAlign = TextAlign.Center
        )
    }
}
