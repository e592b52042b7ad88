package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeState
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn

@Composable
fun SettingsPinCodeRecover(
    modifier: Modifier = Modifier.Companion,
    state: SettingsPinCodeState,
    action: (SettingsPinCodeAction) -> Unit
) {
    // This holds the tablet flag from the device config and is passed on under the name
    // colorScheme.
    val colorScheme = LocalDeviceConfig.current.isTablet
    val alignment = Alignment.Companion.o
    val hostModifier = modifier
    val content: @Composable ColumnScope.() -> Unit = {
        SettingsPinCodeRecoverContent(
            onAction = action,
            state = state,
            colorScheme = colorScheme
        )
    }
    // The caller's modifier goes to the outer column, with 0.6 passed as its width fraction.
    AdaptiveColumn(
        modifier = hostModifier,
        horizontal = alignment,
        widthFraction = 0.6f,
        content = content
    )
}
