/*
 * Draws a full-screen error layout for the trial flow. It stacks a header with back and close
 * actions, an empty weighted column that takes the spare height, and a pair of buttons at the
 * bottom. The header's back action and the secondary button both call onNewInputClick. The primary
 * button shows buttonText and calls onSubscribeClick. Size flags from localDeviceConfig decide the
 * insets around the buttons.
 */
package com.belroro.compose.payment.payture.composable

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.widget.AdaptiveButtonsV2
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlow
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlowState
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn

@Composable
fun PaytureTrialError(
    buttonText: String,
    onSubscribeClick: () -> Unit,
    onNewInputClick: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The compact and wide flags are read separately, and the padding checks below are
    // independent, so if both flags are true both sets of padding are applied.
    val isCompact = localDeviceConfig().current.isCompact
    val isWide = localDeviceConfig().current.isWide

    // remember has no keys here, so the scale is fixed the first time this runs: 0.8 on a compact
    // device, otherwise 1.0.
    val imageSize = remember {
        if (isCompact) 0.8f
        else 1.0f
    }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeaderWithFlow(
                state = HeaderWithFlowState.WithCloseAndBack,
                modifier = Modifier.fillMaxWidth(),
                onBack = onNewInputClick,
                onClose = onClose
            )
            // Weight 1f lets this column claim all the height left under the header, which pushes
            // the buttons down to the bottom edge.
            AdaptiveColumn(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
            }
            // Insets build up step by step, and each padding call adds to the ones before it. On a
            // device that is both compact and wide, the buttons get extra_medium_padding on every
            // side, plus big_padding horizontally and large_spacing at the bottom.
            var modifitedModifier: Modifier = Modifier
            if (isCompact) {
                modifitedModifier =
                    modifitedModifier.padding(
                        dimensionResource(R.dimen.extra_medium_padding)
                    )
            }
            // The wide case pads only the sides and the bottom, leaving the top at whatever the
            // compact step gave.
            if (isWide) {
                modifitedModifier =
                    modifitedModifier.padding(horizontal = dimensionResource(R.dimen.big_padding))
                modifitedModifier =
                    modifitedModifier.padding(bottom = dimensionResource(R.dimen.large_spacing))
            }
                        AdaptiveButtonsV2(
                modifier = modifitedModifier,
                positiveButton = {
                    PrimaryButton(
                        text = buttonText,
                        onClick = onSubscribeClick
                    )
                },
                negativeButton = {
                    SecondaryButton(
                        text = "",
                        onClick = onNewInputClick
                    )
                }
            )
        }
    }
}
