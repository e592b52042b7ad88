package com.belroro.compose.settings.help.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belroro.R
import com.belroro.compose.settings.help.SettingsHelpScreenState
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.ColorDividerSettingsTablet
import com.belroro.widget.compose.theme.SettingsOptionTextStyle
import com.belroro.widget.compose.theme.ThemeType
import com.belroro.widget.compose.theme.leadingTextStylePrimaryColorMedium
import com.belroro.widget.compose.theme.leadingTextStylePrimaryMedium
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.convertMsToMinuteSecond
import com.belroro.widget.compose.widget.internetProblem
import com.belroro.widget.compose.widget.buttons.buttonPrimary
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import com.belroro.widget.compose.widget.utils.spacer

import kotlin.text.Typography

/**
 * This renders the help settings screen from state and forwards every user interaction through
 * action. It makes no state changes itself.
 */
@Composable
fun ShowSettingsHelpContent(
    modifier: Modifier,
    state: SettingsHelpScreenState,
    action: (SettingsHelpScreenAction) -> Unit
) {
    val isTablet = ThemeType.current.isTablet
    // Tablets center the version and estimate texts, and phones start-align them.
    val textAlign = if (isTablet) TextAlign.Center else TextAlign.Start

    // Only NO_ERROR shows the help content. Any other error type replaces the whole screen,
    // including SettingsHeader and its back action, with the error view.
    if (state.netErrorType == NetErrorType.NO_ERROR) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingsHeader(
                onClick = { action(SettingsHelpScreenAction.OnBackAction) },
                title = stringResource(R.string.settings_help),
            )
            // This weighted, scrollable column fills the space left under the header, so the
            // header stays fixed while the options scroll. With only one weighted child, the value
            // 2f does not change the result.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(2f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The divider appears only on tablets. Together with the one below the options, it
                // frames the two option rows.
                if (isTablet) {
                    Divider(
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.dp10)),
                        color = ColorDividerSettingsTablet.copy(alpha = 0.4f),
                        thickness = dimensionResource(R.dimen.dp2),
                    )
                }
                // rippleClick comes before padding, so the click and ripple area covers the whole
                // padded row across the full width.
                Text(
                    text = stringResource(R.string.operating_instructions),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableRippleBounds { action(SettingsHelpScreenAction.OnOperatingInstructionsAction) }
                        .padding(
                            horizontal = dimensionResource(R.dimen.dp10),
                            vertical = dimensionResource(R.dimen.dp7)
                        ),
                    style = Typography.SettingsOptionTextStyle(),
                )
                Text(
                    text = stringResource(R.string.privacy_policy),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableRippleBounds { action(SettingsHelpScreenAction.OnPrivacyPolicyAction) }
                        .padding(
                            horizontal = dimensionResource(R.dimen.dp10),
                            vertical = dimensionResource(R.dimen.dp7)
                        ),
                    style = Typography.SettingsOptionTextStyle(),
                )
                if (isTablet) {
                    Divider(
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.dp10)),
                        color = ColorDividerSettingsTablet.copy(alpha = 0.4f),
                        thickness = dimensionResource(R.dimen.dp2),
                    )
                }
                val title: String
                // This local shadows the function's modifier parameter. Inside this block,
                // modifier means the button modifier, and the parameter reaches only the outer
                // Column.
                val modifier: Modifier
                if (isTablet) {
                    title = stringResource(R.string.checking_for_update)
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.dp10),
                            top = dimensionResource(R.dimen.dp10),
                            end = dimensionResource(R.dimen.dp10)
                        )

                    // The button is disabled while a check is running, so it cannot dispatch
                    // another OnUpdateCheckAction until isCheckingProgress clears. The action
                    // carries the same localized title that the button shows.
                    buttonPrimary(
                        title = title,
                        onClick = { action(SettingsHelpScreenAction.OnUpdateCheckAction(title)) },
                        enable = !state.isCheckingProgress,
                        btnViewModifier = modifier,
                    )
                } else {
                    title = stringResource(R.string.checking_for_update)
                    // Only the phone layout sets a minimum button height, taken from the dp40
                    // dimension. The tablet button uses the default size.
                    modifier = Modifier
                        .defaultMinSize(minHeight = dimensionResource(R.dimen.dp40))
                        .padding(
                            start = dimensionResource(R.dimen.dp10),
                            top = dimensionResource(R.dimen.dp10),
                            end = dimensionResource(R.dimen.dp10)
                        )

                    buttonPrimary(
                        title = title,
                        onClick = { action(SettingsHelpScreenAction.OnUpdateCheckAction(title)) },
                        enable = !state.isCheckingProgress,
                        btnViewModifier = modifier,
                    )
                }
                // The download estimate shows only while a check is in progress. On tablets, align
                // overrides the column's Start alignment to center the text.
                if (state.isCheckingProgress) {
                    Text(
                        text = stringResource(
                            R.string.download_time_estimate,
                            state.estimatedDownloadTimeMs.convertMsToMinuteSecond()
                        ),
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.dp10),
                                top = dimensionResource(R.dimen.dp21)
                            )
                            .align(if (isTablet) Alignment.CenterHorizontally else Alignment.Start),
                        color = ColorDividerSettingsTablet,
                        textAlign = textAlign,
                        style = Typography.leadingTextStylePrimaryColorMedium()
                    )
                }
                // This is a fixed 2 dp gap rather than a dimension resource, so it does not change
                // with resource qualifiers.
                spacer(height = 2f.dp)
                Text(
                    text = stringResource(R.string.current_app_version_is),
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.dp10),
                            top = dimensionResource(R.dimen.dp10),
                            end = dimensionResource(R.dimen.dp10),
                            bottom = dimensionResource(R.dimen.dp10)
                        )
                        .fillMaxWidth(),
                    textAlign = textAlign,
                    style = Typography.leadingTextStylePrimaryColorMedium().copy(
                        color = ColorDividerSettingsTablet,
                    ),
                )
                // Here padding comes before rippleClick, so the padding is outside the clickable
                // area. Each version row reports its own version object on click.
                Text(
                    text = state.currentAppVersion.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.dp10),
                            end = dimensionResource(R.dimen.dp10),
                            bottom = dimensionResource(R.dimen.dp21)
                        )
                        .clickableRippleBounds { action(SettingsHelpScreenAction.OnAppVersionClick(state.currentAppVersion)) },
                    textAlign = textAlign,
                    style = Typography.leadingTextStylePrimaryMedium(),
                )
                Text(
                    text = state.latestAppVersion.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.dp10),
                            end = dimensionResource(R.dimen.dp10),
                            bottom = dimensionResource(R.dimen.dp10)
                        )
                        .clickableRippleBounds { action(SettingsHelpScreenAction.OnAppVersionClick(state.latestAppVersion)) },
                    textAlign = textAlign,
                    style = Typography.SettingsOptionTextStyle(),
                )
                // latestAppVersionLastUpdateTime is passed as the format argument of the updated
                // string as it stands, with no formatting here.
                Text(
                    text = stringResource(
                        R.string.updated,
                        state.latestAppVersionLastUpdateTime
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.dp10),
                            end = dimensionResource(R.dimen.dp10),
                            bottom = dimensionResource(R.dimen.dp10)
                        ),
                    color = ColorDividerSettingsTablet,
                    textAlign = textAlign,
                    style = Typography.leadingTextStylePrimaryColorMedium(),
                )
            }
        }
    } else {
        // Retry dispatches OnCheckAppVersion rather than OnUpdateCheckAction.
        internetProblem(
            onClickRetry = { action(SettingsHelpScreenAction.OnCheckAppVersion) },
            errorType = state.netErrorType,
            showHeader = false,
        )
    }
}
