/*
 * Shows the outcome of a PIN recovery request as two lines of text from the state's recoverMessage
 * pair and an OK button. The public composable reads whether the device is a tablet. It passes
 * that flag, the state and the callback to a private ColumnScope body inside an AdaptiveColumn.
 * The flag only narrows the button to 60% width on tablets.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belroro.R
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.TextColor
import com.belroro.widget.compose.theme.bodyMedium
import com.belroro.widget.compose.theme.headlineMedium
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import kotlin.text.Typography
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeAction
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
    // This is true on tablets; it is passed on as colorScheme and used only for the button width.
    val colorScheme = LocalDeviceConfig.current.isTablet
    val alignment = Alignment.CenterHorizontally
    val hostModifier = modifier
    // The body is an extension on ColumnScope, so it is wrapped in a ColumnScope lambda to run
    // inside the column.
    val content: @Composable ColumnScope.() -> Unit = {
        SettingsPinCodeRecoverContent(
            onAction = action,
            state = state,
            colorScheme = colorScheme
        )
    }
    AdaptiveColumn(
        modifier = hostModifier,
        horizontalAlignment = alignment,
        fraction = 0.6f,
        content = content
    )
}

/**
 * What the reset request answered (title and text from the server), and a button that closes the
 * screen.
 */
@Composable
private fun ColumnScope.SettingsPinCodeRecoverContent(
    onAction: (SettingsPinCodeAction) -> Unit,
    state: SettingsPinCodeState,
    colorScheme: Boolean,
) {
    // recoverMessage.first is the heading and second is the body; neither goes through
    // stringResource, so both are shown exactly as held in the state.
    Text(
        text = state.recoverMessage.first,
        style = Typography.headlineMedium.copy(color = TextColor),
        textAlign = TextAlign.Center
    )
    Text(
        text = state.recoverMessage.second,
        modifier = Modifier.padding(top = 12.dp),
        style = Typography.bodyMedium.copy(color = SecondaryTextColor),
        textAlign = TextAlign.Center
    )
    // Confirming sends the back action. On a tablet the button spans 60% of the column's width,
    // and elsewhere it spans all of it.
    PrimaryButton(
        text = stringResource(R.string.ok_label),
        onClick = { onAction(SettingsPinCodeAction.OnBackClick) },
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxWidth(if (colorScheme) 0.6f else 1f)
    )
}
