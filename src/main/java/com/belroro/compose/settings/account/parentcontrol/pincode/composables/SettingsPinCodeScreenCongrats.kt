/*
 * Draws the final step of the pin code flow: one OK button inside an adaptive centred column.
 * Tapping it sends SettingsPinCodeAction.OnBackClick through the caller's action callback, so
 * whoever handles that action decides where the user goes next.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.belroro.R
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxWidth
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeAction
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
    action: (event: SettingsPinCodeAction) -> Unit
) {
    // Read during composition; only its isTablet flag is used, to size the button below.
    val configuration = LocalDeviceConfig.current
    AdaptiveColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        fraction = 0.6f
    ) {
        // The button fills 60% of the column's width on tablets and the full width otherwise;
        // border = null with primary colours makes this outlined button look filled.
        OutlinedButton(
            onClick = { action.invoke(SettingsPinCodeAction.OnBackClick) },
            border = null,
            colors = ButtonDefaults.buttonColors(
                contentColor = MaterialTheme.colors.onPrimary,
                backgroundColor = MaterialTheme.colors.primary
            ),
            contentPadding = ButtonDefaults.ContentPadding,
            modifier = Modifier.fillMaxWidth(if (configuration.isTablet) 0.6f else 1f)
        ) {
            Text(text = stringResource(R.string.ok_label))
        }
    }
}
