/*
 * Draws the TV-binding screen from a SettingsBindTvScreenState and reports user input upward as
 * SettingsBindTvScreenAction values through action. It holds no state of its own: the typed code,
 * the error text and the full-screen flag all arrive in state, and every edit goes back out. The
 * caller must therefore feed back new state for the field to show typed digits. The layout is a
 * header, an instruction line, a six-cell code field and an optional error line.
 */
package com.belroro.compose.settings.bindtv.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.belroro.R
import com.belroro.compose.settings.bindtv.SettingsBindTvScreenAction
import com.belroro.compose.settings.bindtv.SettingsBindTvScreenState
import com.belroro.widget.compose.theme.Background
import com.belroro.widget.compose.theme.ErrorColor
import com.belroro.widget.compose.theme.TextColor
import com.belroro.widget.compose.theme.bodyMedium
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.input.OtpInputField
import kotlin.text.Typography

/** Length of the code the TV shows. */
private const val TV_CODE_LENGTH = 6

/**
 * Reads only its arguments and remembers nothing, so the same state and action always draw the
 * same screen.
 */
@Composable
fun SettingsBindTvScreenContent(
    state: SettingsBindTvScreenState,
    action: (SettingsBindTvScreenAction) -> Unit,
    modifier: Modifier?
) {
    // A null modifier falls back to the plain Modifier, so callers may pass null instead of
    // Modifier.
    Surface(
        modifier = modifier ?: Modifier,
        color = Background,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Opened full screen (from the main screen), the header always offers a way back.
            SettingsHeader(
                onClick = { action(SettingsBindTvScreenAction.OnBackClick) },
                title = stringResource(R.string.settings_navigation_menu_tv),
                showIcon = state.isFullscreen,
            )
            // Only the body below the header gets horizontal padding; the header spans the full
            // width.
            Column(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.padding_default)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With fillMaxWidth, TextAlign.Center centers each wrapped line across the padded
                // width.
                Text(
                    text = stringResource(R.string.settings_bind_tv_instruction),
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.padding_default))
                        .fillMaxWidth(),
                    style = Typography.bodyMedium.copy(color = TextColor),
                    textAlign = TextAlign.Center,
                )
                // A complete code is reported with isFilled set, and only then is it sent.
                OtpInputField(
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_large)),
                    otpText = state.otpText,
                    otpLength = TV_CODE_LENGTH,
                    enabled = true,
                    onOtpModified = { otp, isFilled ->
                        action(SettingsBindTvScreenAction.OnOtpChanged(otp, isFilled))
                    }
                )
                // A wrong code is named under the cells until the code is edited again.
                if (state.otpErrorText.isNotBlank()) {
                    // Uses the instruction's text style but in ErrorColor. Text made only of
                    // whitespace counts as blank and shows nothing.
                    Text(
                        text = state.otpErrorText,
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.padding_default))
                            .fillMaxWidth(),
                        style = Typography.bodyMedium.copy(color = ErrorColor),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
