/*
 * Renders the account control settings screen: a header with a back control, a sign-out button,
 * explanatory text and a delete-account button. Every click is reported as a
 * SettingsAccountControlAction through one callback. The screen reads the adaptive-layout flag
 * once and passes it to widthModifier, so both buttons follow the same width rule. A preview draws
 * the screen in light and dark modes with a callback that does nothing.
 */
package com.belroro.compose.settings.account.control.composables

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belroro.compose.settings.R
import com.belroro.compose.settings.account.control.SettingsAccountControlAction
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.NeutralD
import com.belroro.widget.compose.theme.NeutralLL
import com.belroro.widget.compose.theme.body1
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn

import kotlin.text.Typography

/**
 * Holds no state of its own; the caller owns back navigation, sign-out and account deletion by
 * handling the actions passed to action.
 */
@Composable
internal fun SettingsAccountControlScreen(
    modifier: Modifier = Modifier,
    action: (SettingsAccountControlAction) -> Unit
) {
    // Read once here so both buttons below get the same value from the current device
    // configuration.
    val isWide = LocalDeviceConfig.current.adaptiveLayoutLarge
    Surface(modifier = modifier, color = NeutralLL) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingsHeader(
                onClick = {
                    action(SettingsAccountControlAction.OnBackClick)
                },
                title = stringResource(id = R.string.settings_screen_title),
            )
            // The paddings come before verticalScroll, so the side margin and the 48 top margin
            // sit outside the scrolling area and stay in place while the content scrolls.
            AdaptiveColumn(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.screen_margin))
                    .padding(top = dimensionResource(id = R.dimen.margin_48))
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.Start,
                fraction = 0.6f
            ) {
                SecondaryButton(
                    text = stringResource(id = R.string.sign_out_button),
                    onClick = {
                        action(SettingsAccountControlAction.OnLogoutClick)
                    },
                    modifier = Modifier.widthModifier(isWide)
                )
                Spacer(modifier = Modifier.weight(2f))
                Text(
                    text = stringResource(id = R.string.account_control_text),
                    style = Typography.body1.copy(color = NeutralD),
                    textAlign = TextAlign.Center
                )
                // Padding is chained after widthModifier, so the width limit applies first; the
                // top margin separates the button from the text and the bottom margin keeps it off
                // the screen edge.
                SecondaryButton(
                    text = stringResource(id = R.string.delete_account_button),
                    onClick = {
                        action(SettingsAccountControlAction.OnDeleteClick)
                    },
                    modifier = Modifier.widthModifier(isWide)
                        .padding(
                            top = dimensionResource(id = R.dimen.margin_48),
                            bottom = dimensionResource(R.dimen.screen_margin)
                        )
                )
            }
        }
    }
}

// Full width on large adaptive layouts, otherwise limited to a maximum width.
@Composable
internal fun Modifier.Companion.widthModifier(isWide: Boolean) = if (isWide) {
    // As an extension on Modifier.Companion this starts a new chain, so callers append further
    // modifiers after it; it is composable because dimensionResource needs composition.
    fillMaxWidth()
} else {
    widthIn(max = dimensionResource(R.dimen.width_380))
}

@Preview(name = "light_mode", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "dark_mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun SettingsAccountControlScreenPreview() {
    // The empty trailing lambda is the action callback, so clicks in the preview do nothing; the
    // 32.dp top padding is applied to the Surface.
    SettingsAccountControlScreen(
        modifier = Modifier.padding(top = 32.dp)
    ) {}
}
