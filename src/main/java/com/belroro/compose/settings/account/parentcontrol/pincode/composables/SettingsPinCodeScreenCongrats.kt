package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn

/**
 * Show Congratulations Pin Code screen.
 */
@Composable
internal fun showCongratsScreen(
    modifier: Modifier = Modifier,
    action: (event: SettingsPinCodeEvent) -> Unit
) {
    val configuration = LocalDeviceConfig.current
    AdaptiveColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.o,
        widthFraction = 0.6f
    ) {
        // Close is the only event this screen sends. The button takes 0.6 of the width on tablets
        // and the full width elsewhere, inside a column already limited to 0.6.
        OutlinedButton(
            onClick = { action.invoke(SettingsPinCodeEvent.Congrats.Close) },
            border = null,
            colors = ButtonDefaults.buttonColors(
                contentColor = MaterialTheme.colors.onPrimary,
                backgroundColor = MaterialTheme.colors.primary
            ),
            contentPadding = ButtonDefaults.ContentPadding,
            modifier = Modifier.adaptiveWidth(if (configuration.isTablet) 0.6f else 1f)
        ) {
            // The label is a localization key resolved at runtime, not display text.
            Text(text = "SETTINGS.PARENT_CONTROL.PINS.success.button".resolvableString())
        }
    }
}
