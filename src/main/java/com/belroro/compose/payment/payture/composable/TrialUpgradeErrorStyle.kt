/*
 * Exposes the theme's compact-device flag as a composable property, read from ThemeConfig on each
 * access.
 */
package com.belroro.compose.payment.payture.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

import com.belroro.widget.compose.theme.ThemeConfig

@Immutable
internal object TrialUpgradeErrorStyle {

    val isCompactDevice: Boolean
        @Composable get() = ThemeConfig().current.isCompactDevice
}
