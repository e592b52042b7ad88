/*
 * Wraps ExtendedPrimaryButton with full width, a height that defaults to a dimension resource, and
 * Material's standard content padding.
 */
package com.belroro.widget.compose.widget.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    height: Dp = dimensionResource(2131166021)
) {
    val values = ButtonDefaults.ContentPadding

    // The arguments are positional, so their order must match ExtendedPrimaryButton's signature:
    // modifier, text, onClick, enabled, padding. The text style keeps its default.
    ExtendedPrimaryButton(modifier.fillMaxWidth().height(height), text, onClick, enabled, values)
}
