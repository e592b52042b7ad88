/*
 * Draws a fixed-height settings header: an optional back-arrow button, a title of up to two lines,
 * and an optional faint divider on the bottom edge. The device's tablet flag from
 * localDeviceConfig changes the layout. On tablets the arrow always shows, the bold style is
 * ignored and the divider is never drawn.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belroro.widget.R
import com.belroro.widget.compose.theme.dividerColor
import com.belroro.widget.compose.theme.headerBoldStyle
import com.belroro.widget.compose.theme.headerStyle
import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.theme.textUnitOf
import com.belroro.widget.compose.widget.buttons.IconButton

@Composable
fun SettingsHeader(onClick: () -> Unit, title: String, modifier: Modifier = Modifier, showIcon: Boolean = false, showDivider: Boolean = true, bold: Boolean = false) {
    val isTablet = localDeviceConfig().current.isTablet
    Box(modifier = modifier.height(dimensionResource(id = R.dimen.settings_header))) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // onClick can only fire through this button. On a phone with showIcon false, the
            // header therefore cannot be tapped.
            if (isTablet || showIcon) {
                IconButton(icon = R.drawable.ic_arrow, modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding_small)), onClick = onClick)
            }
            // Without the arrow, the title is inset by padding_large so it does not touch the
            // edge. For example, a phone with showIcon false gets padding_large, while a tablet
            // gets 0.dp.
            val startPadding = if (!isTablet && !showIcon) dimensionResource(id = R.dimen.padding_large) else 0.dp
            // Bold applies only on non-tablets, so a tablet with bold true still uses headerStyle.
            val style = if (!isTablet && bold) Typography.headerBoldStyle() else Typography.headerStyle()
            Text(title, modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = startPadding)
                    .padding(end = dimensionResource(id = R.dimen.padding_default)),
                    letterSpacing = textUnitOf(0.2),
                    textAlign = TextAlign.Start,
                    maxLines = 2,
                    style = style)
        }
        // The divider is placed at BottomCenter of the Box, over the Row. It uses dividerColor at
        // 40% alpha.
        if (!isTablet && showDivider) {
            Divider(modifier = Modifier.align(Alignment.BottomCenter), color = dividerColor.copy(alpha = 0.4f))
        }
    }
}
