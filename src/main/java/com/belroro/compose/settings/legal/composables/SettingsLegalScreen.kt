/*
 * Draws the legal settings page as a header over a column of three tappable titles, for terms,
 * policy and consent, whose text comes from the matching LegalType string ids. Every tap,
 * including back, is passed to the caller through the single action callback. The screen keeps no
 * state and does no navigation itself.
 */
package com.belroro.compose.settings.legal.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.belroro.R
import com.belroro.compose.settings.legal.LegalType
import com.belroro.compose.settings.legal.SettingsLegalScreenAction
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.applyMediumBoldStyle
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

import kotlin.text.Typography

/**
 * The caller decides what each action does. The modifier is applied only to the outer Surface, so
 * size and insets come from the caller, as the preview shows with navigation bar padding.
 */
@Composable
internal fun SettingsLegalScreen(
    action: (SettingsLegalScreenAction) -> Unit,
    modifier: Modifier
) {
    Surface(
        modifier = modifier,
        color = BackgroundColor,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header's click is reported as OnBackClick, so going back is handled by the
                // same callback as the items.
                SettingsHeader(
                    title = stringResource(id = R.string.generic_legal),
                    showDivider = true,
                    onClick = { action(SettingsLegalScreenAction.OnBackClick) }
                )
                // The two padding calls add up: a 32 margin above the items and 16 on each side.
                // spacedBy puts its 32 gap only between items, not after the last one.
                Column(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.margin_32))
                        .padding(horizontal = dimensionResource(id = R.dimen.margin_16)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.margin_32)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // fillMaxWidth comes before the click modifier, so the tappable area spans the
                    // full row width and not just the text.
                    Text(
                        text = stringResource(id = LegalType.TOS.title),
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .clickableRippleBounds {
                                action(SettingsLegalScreenAction.OnOpenTosClick)
                            },
                        style = Typography.applyMediumBoldStyle()
                    )
                    // The same pattern as the terms item, but a tap sends OnOpenPolicyClick.
                    Text(
                        text = stringResource(id = LegalType.POLICY.title),
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .clickableRippleBounds {
                                action(SettingsLegalScreenAction.OnOpenPolicyClick)
                            },
                        style = Typography.applyMediumBoldStyle()
                    )
                    // The same pattern again, and a tap sends OnOpenConsentClick.
                    Text(
                        text = stringResource(id = LegalType.CONSENT.title),
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .clickableRippleBounds {
                                action(SettingsLegalScreenAction.OnOpenConsentClick)
                            },
                        style = Typography.applyMediumBoldStyle()
                    )
                }
            }
        }
    )
}

/**
 * Preview of the [SettingsLegalScreen].
 */
@Preview(heightDp = 280, widthDp = 280)
@Composable
private fun SettingsLegalScreenPreview() = SettingsLegalScreen(
    action = { },
    modifier = Modifier.navigationBarsPadding()
)
