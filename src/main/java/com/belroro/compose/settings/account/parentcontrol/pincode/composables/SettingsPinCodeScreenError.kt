/*
 * Draws a plain error panel on surfaceColor, with a close icon above a title and a description in
 * one column.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.widget.compose.theme.surfaceColor

@Composable
internal fun showErrorSurface(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit
) {
    return Surface(
        modifier = modifier,
        color = surfaceColor
    ) {
        Column {
            // The icon only calls onCloseClick; the caller decides what closing does.
            IconButton(onClick = onCloseClick) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
            // Title and description show exactly as passed, with no extra styling.
            Text(text = title)
            Text(text = description)
        }
    }
}
