/*
 * Draws a compact badge: a Row with a fixed height from a dimension resource, one rounded shape
 * shared by its border and background, and a single upper-cased Text line. The selected flag goes
 * to isSelectedBorder with the shape and borderColor, and also sets the text colour: primaryColor
 * when selected, borderColor otherwise.
 */
package com.belroro.compose.purchase.composables.paywall

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import com.belroro.widget.compose.theme.TextBodyMicro
import com.belroro.widget.compose.theme.backgroundColor
import com.belroro.widget.compose.theme.borderColor
import com.belroro.widget.compose.theme.primaryColor
import kotlin.text.Typography

/**
 * Small single-line badge showing [text] in upper case; [selected] changes its border and text colour.
 */
@Composable
fun BadgeSmallOutlined(text: String, modifier: Modifier, selected: Boolean = false) {
    // The same shape is used for the border and the background so their corners line up.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.component_sidebar_layout_dimen))
    // Border and background come before padding in the chain, so they cover the padded area and
    // the padding only insets the text.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .height(height = dimensionResource(id = R.dimen.spacinG_16))
            .isSelectedBorder(selected, shape, borderColor)
            .background(color = backgroundColor, shape = shape)
            .padding(
                start = dimensionResource(id = R.dimen.spacinG_4),
                top = dimensionResource(id = R.dimen.paddinG_3),
                end = dimensionResource(id = R.dimen.spacinG_4),
                bottom = dimensionResource(id = R.dimen.paddinG_3)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With maxLines 1 and ellipsis overflow, a label too long for the available width is cut
        // off rather than wrapping past the fixed badge height.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text.uppercase(),
            style = Typography.TextBodyMicro.copy(color = if (selected) primaryColor else borderColor),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
