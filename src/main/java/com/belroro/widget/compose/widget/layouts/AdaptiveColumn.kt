/*
 * Sizes a Column's width from LocalDeviceConfig: full width on phones, or on tablets when
 * fullWidth is set; otherwise it uses the given fraction, falling back to half width.
 */
package com.belroro.widget.compose.widget.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.belroro.widget.compose.theme.LocalDeviceConfig

@Composable
fun AdaptiveColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    fullWidth: Boolean = false,
    fraction: Float = 0f,
    content: @Composable ColumnScope.() -> Unit
) {
    val (isPhone, _, isTablet) = LocalDeviceConfig.current
    // The width factor is chained after the caller's modifier. On a tablet with fullWidth false, a
    // fraction of 0.7 fills 70% of the width, and a fraction of 0 fills 50%.
    val adaptiveModifier = when {
        isPhone || (isTablet && fullWidth) -> modifier.fillMaxWidth(1f)
        fraction > 0f -> modifier.fillMaxWidth(fraction)
        else -> modifier.fillMaxWidth(0.5f)
    }

    Column(
        modifier = adaptiveModifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content
    )
}
