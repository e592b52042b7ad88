/*
 * Renders one profile as a round picture of the given height with a centered label beneath it,
 * laid out in a ConstraintLayout. Empty profiles show a kid or adult vector icon and a generic
 * label from string resources. Other profiles load their avatar through UrlImage and show their
 * own name. Selection drives both the ring color and the label color, and a tap on the circle
 * passes the model back through onClick.
 */
package com.belroro.widget.compose.widget

import com.belroro.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.belroro.repositories.models.Profile
import com.belroro.widget.compose.theme.BorderColor
import com.belroro.widget.compose.theme.PrimaryTextColor
import com.belroro.widget.compose.theme.Gray
import com.belroro.widget.compose.theme.ProfileItemLabelStyle
import com.belroro.widget.compose.theme.SkyDiver
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import com.belroro.widget.compose.widget.utils.strokeIfNotEmpty
import kotlin.text.Typography

@Composable
fun ProfileItem(
    model: Profile,
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    height: Dp,
    onClick: (Profile) -> Unit = {},
) {
    // A non-empty profile shows its stored name, and an empty one falls back to a generic kid or
    // adult label, so isKid is only consulted when isEmpty is true.
    val labelText = when {
        !model.isEmpty -> model.name
        model.isKid -> stringResource(R.string.name_kid)
        else -> stringResource(R.string.name_adult)
    }

    // A selected item gets a thicker ring.
    val strokeWidth = if (isSelected) {
        dimensionResource(R.dimen.more_default_6_5)
    } else {
        dimensionResource(R.dimen.more_default_4_5)
    }

    // Keyed on model and isSelected so the stored color is recomputed whenever either changes;
    // without the keys the first color would stick across recompositions.
    val colors = remember(model, isSelected) {
        mutableStateOf(if (isSelected) SkyDiver else BorderColor)
    }
    // Emptiness wins over selection: an empty profile's label stays Gray even when it is selected.
    val labelColors = remember(model, isSelected) {
        mutableStateOf(
            if (model.isEmpty) Gray else if (isSelected) SkyDiver else PrimaryTextColor
        )
    }

    ConstraintLayout(modifier = modifier) {
        val (boxRef, labelRef) = createRefs()

        Box(contentAlignment = Alignment.Center,
            modifier = Modifier
                .constrainAs(boxRef) {
                    // The circle is pinned to the top and centered horizontally, and the label
                    // below is tied to this box's edges.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .size(height)
                .clip(CircleShape)
                .strokeIfNotEmpty(model.isEmpty, colors.value, strokeWidth)
                .clickableRippleBounds(!isSelected, 0.dp) {
                    onClick(model)
                }
        ) {
            if (model.isEmpty) {
                Image(
                    imageVector = ImageVector.vectorResource(
                        id = if (model.isKid) R.drawable.ic_kid else R.drawable.ic_adult,
                    ), contentDescription = null
                )
            } else {
                // aspectRatio 1f keeps the avatar square inside the circular box, and
                // ContentScale.Inside only shrinks a larger image, never enlarging a smaller one.
                UrlImage(
                    modifier = Modifier.aspectRatio(
                        ratio = 1f,
                        matchHeightConstraintsFirst = false
                    ),
                    url = model.avatarUrl, contentScale = ContentScale.Inside
                )
            }
        }
        Text(
            text = labelText,
            color = labelColors.value,
            style = Typography.ProfileItemLabelStyle,
            modifier = Modifier
                .constrainAs(labelRef) {
                    top.linkTo(boxRef.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(boxRef.start)
                    end.linkTo(boxRef.end)
                    // fillToConstraints makes the label exactly as wide as the circle, so a long
                    // name is ellipsized instead of widening the item.
                    width = Dimension.fillToConstraints
                }
                .padding(top = dimensionResource(R.dimen.more_default_2)),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2
        )
    }

}
