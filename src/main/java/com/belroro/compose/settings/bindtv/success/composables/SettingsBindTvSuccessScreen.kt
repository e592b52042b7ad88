package com.belroro.compose.settings.bindtv.success.composables

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.settings.bindtv.success.SettingsBindTvScreenSuccessAction
import com.belroro.widget.compose.theme.ColorMadara900
import com.belroro.widget.compose.theme.LocalDeviceConfig

@Composable
@Suppress("ComposableLambdaParameterNaming")
internal fun SettingsBindTvSuccessContent(
    action: (SettingsBindTvScreenSuccessAction) -> Unit,
    modifier: Modifier,
) {
    // Read from the composition local, so Success lays itself out for the current device type.
    val isTablet = LocalDeviceConfig.current.isTablet
    Surface(
        modifier = modifier,
        color = ColorMadara900,
    ) {
        // Each callback sends one fixed action, so Success never sees the action type.
        Success(
            isTablet = isTablet,
            onDevicesClick = { action.invoke(SettingsBindTvScreenSuccessAction.OnDevicesClick) },
            onGeneralClick = { action.invoke(SettingsBindTvScreenSuccessAction.OnGeneralClick) },
        )
    }
}
