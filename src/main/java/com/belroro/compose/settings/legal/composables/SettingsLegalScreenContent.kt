/*
 * Renders the legal settings screen as a header with a back arrow above a column of three tappable
 * link texts, for the TOS, POLICY and CONSENT entries of LegalType. Each tap becomes one
 * SettingsLegalScreenAction passed to the caller's action lambda. The composable holds no state
 * and only reports what was tapped.
 */
package com.belroro.compose.settings.legal.composables

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.belroro.compose.settings.legal.LegalType
import com.belroro.compose.settings.legal.SettingsLegalScreenAction
import com.belroro.widget.compose.theme.linkTextSemiBold
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

import kotlin.text.Typography

/**
 * action receives every user intent from this screen, and modifier is applied only to the outer
 * column.
 */
@Composable
fun SettingsLegalScreenContent(
    action: (SettingsLegalScreenAction) -> Unit,
    modifier: Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {

        // The back arrow is shown; a back tap is sent as OnBackClick.
        SettingsHeader(
            { action(SettingsLegalScreenAction.OnBackClick) },
            stringResource(R.string.settings_legal),
            showIcon = true,
        )

        // Starts from a fresh Modifier so the caller's modifier is not applied a second time. The
        // links are spaced padding_8 apart, with padding_8 above the first one and padding_4 on
        // each side.
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_8)),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.padding_8))
                .padding(horizontal = dimensionResource(R.dimen.padding_4))
        ) {

            // The label is read from the enum entry's title resource id. fillMaxWidth(1f) makes
            // the full row width the tap target, not just the text.
            Text(
                text = stringResource(LegalType.TOS.title),
                style = Typography.linkTextSemiBold,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clickableRippleBounds {
                        // Each link sends its own action, so the caller tells the three documents
                        // apart by action type alone.
                        action(SettingsLegalScreenAction.OnOpenTosClick)
                    }
            )
            Text(
                text = stringResource(LegalType.POLICY.title),
                style = Typography.linkTextSemiBold,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clickableRippleBounds {
                        action(SettingsLegalScreenAction.OnOpenPolicyClick)
                    }
            )
            Text(
                text = stringResource(LegalType.CONSENT.title),
                style = Typography.linkTextSemiBold,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clickableRippleBounds {
                        action(SettingsLegalScreenAction.OnOpenConsentClick)
                    }
            )
        }
    }
}
