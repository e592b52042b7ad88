/*
 * Shows an integer stat as a small pill, with its value centred as text in a rounded, translucent
 * box. The box height and the text style follow the compact flag from the device config.
 */
package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow

import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.StatBackgroundColor
import com.belroro.widget.compose.theme.statText
import com.belroro.widget.compose.theme.statTextCompact

import kotlin.text.Typography

@Composable
internal fun StatItem(
    value: Int,
    modifier: Modifier = Modifier
) {
    val isCompact = LocalDeviceConfig.current.isCompact
    // The height resource id is picked once and remembered, while the text style below is
    // evaluated again on each composition.
    val iconHeight = remember { if (isCompact) 2131165583 else 2131165586 }
    val typography = if (isCompact) Typography.statTextCompact else Typography.statText

    // Modifier order matters here. The width wraps the content and the height comes from a
    // resource. The clip rounds the corners before the background, so the fill takes the rounded
    // shape. The padding comes last, so it insets the text inside the coloured area.
    Box(
        modifier = modifier
            .wrapContentWidth()
            .height(
                dimensionResource(
                    iconHeight
                )
            )
            .clip(
                RoundedCornerShape(
                    dimensionResource(
                        2131166022
                    )
                )
            )
            .background(
                color = StatBackgroundColor.copy(alpha = 0.4f)
            )
            .padding(
                horizontal = dimensionResource(2131166029),
                vertical = dimensionResource(2131166016)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The number is printed with toString, so a negative value keeps its minus sign, and a
        // single line with an ellipsis keeps the text within the fixed height.
        Text(
            text = value.toString(),
            style = typography,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
