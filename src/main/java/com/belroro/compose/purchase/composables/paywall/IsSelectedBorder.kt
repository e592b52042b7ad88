/*
 * Modifier extension that draws a d_0_5 wide border in the given shape and colour only when
 * isSelected is false. When isSelected is true it returns the receiver unchanged.
 */
package com.belroro.compose.purchase.composables.paywall

import com.belroro.R

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource

@Composable
internal fun Modifier.isSelectedBorder(
    isSelected: Boolean,
    shape: Shape,
    color: Color
) =
    if (!isSelected) this.border(
        width = dimensionResource(R.dimen.d_0_5),
        color = color,
        shape = shape
    ) else this
