/*
 * Draws the help and support settings screen from a SettingsHelpScreenState and sends every user
 * interaction back as a SettingsHelpScreenAction through one callback, so the composable holds no
 * state of its own. A network error replaces the whole screen, header included, with a retry view.
 * Otherwise a fixed header sits above a scrolling column with the FAQ and legal rows, the support
 * button, an optional countdown, and the phone, email and app version lines. The compact device
 * flag switches alignment, dividers and button width between phone and larger-screen layouts. A
 * private extension turns the countdown's milliseconds into a minutes and seconds label.
 */
package com.belroro.compose.settings.help.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.belroro.R
import com.belroro.compose.settings.help.SettingsHelpScreenAction
import com.belroro.compose.settings.help.SettingsHelpScreenState
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.theme.label
import com.belroro.widget.compose.theme.title
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

import java.util.concurrent.TimeUnit
import kotlin.text.Typography

/**
 * The caller's modifier is applied only to the normal layout's outer column; the error view does
 * not receive it.
 */
@Composable
fun ShowSettingsHelpContent(
    modifier: Modifier,
    state: SettingsHelpScreenState,
    action: (SettingsHelpScreenAction) -> Unit
) {
    // The flag is read once per composition and reused for text alignment, the dividers, the
    // button width and the alignment of the countdown text.
    val compact = LocalDeviceConfig.current.isCompact
    // Phones center the texts, larger screens start-align them.
    val textAlign = if (compact) TextAlign.Center else TextAlign.Start

    // Any value other than NO_ERROR counts as an error, so none of the settings content, including
    // the back header, is shown while it lasts.
    if (state.networkError != NetErrorType.NO_ERROR) {
        // Retrying only sends OnRefresh. The screen returns to the normal layout once the state's
        // networkError is NO_ERROR again.
        InternetProblem(
            onRefresh = { action(SettingsHelpScreenAction.OnRefresh) },
            type = state.networkError,
        )
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header's click sends OnBackClick, which gives the back navigation to whoever
            // handles actions.
            SettingsHeader(
                onClick = { action(SettingsHelpScreenAction.OnBackClick) },
                title = stringResource(R.string.settings_help_title_support),
            )
            // The scrollable column takes the space left under the header, so the header stays
            // fixed while the content scrolls.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(2f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // On phones a divider above and below frames the two option rows.
                if (compact) {
                    // The color is the secondary text color at 40% alpha, so the line shows
                    // fainter than secondary text.
                    Divider(
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_padding_16dp)),
                        color = SecondaryTextColor.copy(alpha = 0.4f),
                        thickness = dimensionResource(R.dimen.line_size),
                    )
                }
                // The click modifier comes after fillMaxWidth and before padding, so the ripple
                // and touch area cover the whole padded row across the full width, not just the
                // glyphs.
                Text(
                    text = stringResource(R.string.settings_help_btn_faq),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableRippleBounds { action(SettingsHelpScreenAction.OnFaqClick) }
                        .padding(
                            horizontal = dimensionResource(R.dimen.margin_padding_16dp),
                            vertical = dimensionResource(R.dimen.margin_padding_12dp)
                        ),
                    style = Typography.label,
                )
                // Built the same way as the FAQ row so both rows match in height and touch area;
                // only the text and the OnLegalClick action differ.
                Text(
                    text = stringResource(R.string.legal_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableRippleBounds { action(SettingsHelpScreenAction.OnLegalClick) }
                        .padding(
                            horizontal = dimensionResource(R.dimen.margin_padding_16dp),
                            vertical = dimensionResource(R.dimen.margin_padding_12dp)
                        ),
                    style = Typography.label,
                )
                if (compact) {
                    // Closes the frame. It is drawn only under the same compact check as the
                    // divider above, so both dividers appear together or not at all.
                    Divider(
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_padding_16dp)),
                        color = SecondaryTextColor.copy(alpha = 0.4f),
                        thickness = dimensionResource(R.dimen.line_size),
                    )
                }
                // Larger screens cap the button width. The button is disabled while the wait after
                // the last ticket runs, and its action carries the button's own text.
                val supportText = stringResource(R.string.settings_help_btn_to_support)
                // Padding is added on top of this base further down, so on larger screens the
                // width limit applies before the 16dp margins.
                val buttonBase = if (compact) {
                    Modifier
                } else {
                    Modifier.widthIn(max = dimensionResource(R.dimen.max_btn_width_for_tablet))
                }
                // The text is resolved during composition, so the click lambda sends the label as
                // shown in the current locale.
                SecondaryButton(
                    text = supportText,
                    onClick = { action(SettingsHelpScreenAction.OnGoToSupportClick(supportText)) },
                    modifier = buttonBase.padding(
                        start = dimensionResource(R.dimen.margin_padding_16dp),
                        top = dimensionResource(R.dimen.margin_padding_16dp),
                        end = dimensionResource(R.dimen.margin_padding_16dp),
                    ),
                    enabled = !state.isShowComplicateTime,
                )
                // The remaining wait shows only while the countdown runs.
                if (state.isShowComplicateTime) {
                    // Shows the state's complicateWaitTime through convertMsToMinuteSecond. The
                    // label changes only when the state gives a new value and the screen
                    // recomposes.
                    Text(
                        text = stringResource(
                            R.string.settings_help_wait_complicate,
                            state.complicateWaitTime.convertMsToMinuteSecond()
                        ),
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.margin_padding_16dp),
                                top = dimensionResource(R.dimen.margin_padding_8dp)
                            )
                            .align(if (compact) Alignment.CenterHorizontally else Alignment.Start),
                        color = SecondaryTextColor,
                        textAlign = textAlign,
                        style = Typography.body,
                    )
                }
                Spacer(modifier = Modifier.weight(2f))
                // Heading above the contact block. It uses 16dp padding on every side before
                // fillMaxWidth.
                Text(
                    text = stringResource(R.string.settings_help_connect_support_title),
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.margin_padding_16dp))
                        .fillMaxWidth(),
                    textAlign = textAlign,
                    style = Typography.body.copy(color = SecondaryTextColor),
                )
                // Here the click modifier comes after padding, so the ripple covers only the area
                // inside the 16dp side margins, unlike the option rows. The action carries the
                // same phone text that is displayed.
                Text(
                    text = state.phone.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.margin_padding_16dp),
                            end = dimensionResource(R.dimen.margin_padding_16dp),
                            bottom = dimensionResource(R.dimen.margin_padding_8dp)
                        )
                        .clickableRippleBounds { action(SettingsHelpScreenAction.OnCallPhoneClick(state.phone.text)) },
                    textAlign = textAlign,
                    style = Typography.title,
                )
                // Mirrors the phone line and sends OnWriteEmailClick with the displayed email
                // text. It uses a larger 16dp bottom padding to separate it from the version line.
                Text(
                    text = state.email.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.margin_padding_16dp),
                            end = dimensionResource(R.dimen.margin_padding_16dp),
                            bottom = dimensionResource(R.dimen.margin_padding_16dp)
                        )
                        .clickableRippleBounds { action(SettingsHelpScreenAction.OnWriteEmailClick(state.email.text)) },
                    textAlign = textAlign,
                    style = Typography.label,
                )
                // Shows the state's appVersion inside the formatted resource string. This line is
                // not clickable.
                Text(
                    text = stringResource(R.string.settings_help_app_ver, state.appVersion),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.margin_padding_16dp),
                            end = dimensionResource(R.dimen.margin_padding_16dp),
                            bottom = dimensionResource(R.dimen.margin_padding_16dp)
                        ),
                    color = SecondaryTextColor,
                    textAlign = textAlign,
                    style = Typography.body,
                )
            }
        }
    }
}

// Remaining milliseconds as minutes and seconds, e.g. 65,000 ms gives "01:05".
private fun Long.convertMsToMinuteSecond(): String {
    // Minutes are not wrapped at an hour, so 3,725,000 ms gives 62 minutes and the label "62:05".
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
    // Whole seconds are truncated before the modulo, so 65,999 ms gives 65 s and then 5, and the
    // fraction is dropped.
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % 60
    // Each field is padded to at least two digits with leading zeros, so 5,000 ms formats as
    // "00:05".
    return String.format("%02d:%02d", minutes, seconds)
}
