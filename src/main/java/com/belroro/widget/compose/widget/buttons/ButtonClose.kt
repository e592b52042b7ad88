/*
 * Draws a tappable close icon tinted with the theme's errorColor, centered in a box whose modifier
 * is the caller's modifier extended by clickableWithoutRipple. Padding from a spacing resource
 * surrounds the icon and makes the box larger than the icon itself. A preview shows the button
 * offset from the top.
 */
package com.belroro.widget.compose.widget.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belroro.widget.R
import com.belroro.widget.compose.theme.errorColor
import com.belroro.widget.compose.widget.utils.clickableWithoutRipple

@Composable
@Deprecated(DeprecationMessage)
fun ButtonClose(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val clickableModifier = modifier.clickableWithoutRipple(onClick = onClick)
    Box(
        modifier = clickableModifier,
        contentAlignment = Alignment.Center
    ) {
        // Padding is applied before size, so the icon keeps its full size_23 dimension and the box
        // grows by spacing_7 on each side.
        Icon(
            painter = painterResource(id = R.drawable.ic_menu_close_dark),
            contentDescription = null,
            modifier = Modifier
                .padding(dimensionResource(R.dimen.spacing_7))
                .size(dimensionResource(id = R.dimen.size_23)),
            tint = errorColor
        )
    }
}

@Composable
@Preview
private fun ButtonClosePreview() {
    // onClick is the first parameter, not the last, so it cannot be passed as a trailing lambda
    // and is given by name instead.
    ButtonClose(onClick = { }, modifier = Modifier.padding(top = 60.dp))
}
