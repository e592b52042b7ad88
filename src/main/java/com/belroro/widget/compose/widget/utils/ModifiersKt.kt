/*
 * Composable modifier helpers that choose the width by device kind and add borders based on a
 * flag, with sizes read from dimension resources.
 */
package com.belroro.widget.compose.widget.utils

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.belroro.widget.R
import com.belroro.widget.compose.theme.CheckBoxLightStroke
import com.belroro.widget.compose.theme.LocalDeviceConfig

@Composable
fun Modifier.responsiveSize(): Modifier {
    // On phones the width is the full available width. On other devices it is capped at
    // R.dimen.width_min, so a narrower space can still shrink the element.
    val isPhone = LocalDeviceConfig.current.isPhone
    val width = if (isPhone) {
        fillMaxWidth()
    } else {
        widthIn(max = dimensionResource(R.dimen.width_min))
    }
    return width
}


@Composable
fun Modifier.isSelectedBorder(
    isSelected: Boolean,
    shape: Shape,
    selectedBorderColor: Color
): Modifier {
    // When the item is not selected, the receiver comes back unchanged and no border is added.
    if (!isSelected) return this

    return border(
        width = dimensionResource(id = R.dimen.border_weight),
        color = selectedBorderColor,
        shape = shape
    )
}

@Composable
fun Modifier.strokeIfNotEmpty(
    isVisible: Boolean,
    borderColor: Color = CheckBoxLightStroke.copy(alpha = 0.08f),
    borderThickness: Dp = dimensionResource(R.dimen.border_weight)
): Modifier {
    // The circular border is drawn only when isVisible is false. When isVisible is true, the
    // receiver is returned unchanged.
    return if (!isVisible) {
        border(
            width = borderThickness,
            color = borderColor,
            shape = CircleShape
        )
    } else {
        this
    }
}
