/*
 * Draws the error screen for a failed trial upgrade. It shows a header with a close button, an
 * empty weighted column in the middle, and a retry and new-card pair of buttons at the bottom.
 * onRetryClick drives the primary button and onNewCardClick drives the secondary one, while
 * onClose is wired to the header. Button insets come from TrialUpgradeErrorStyle, not from the
 * device configuration.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belroro.widget.compose.widget.AdaptiveButtonsV2
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlow
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlowState
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn

@Composable
fun PaytureTrialUpgradeError(
    modifier: Modifier?,
    onRetryClick: () -> Unit,
    onNewCardClick: () -> Unit,
    onClose: () -> Unit
) {
    // The modifier must be non-null, because the !! turns a null into a NullPointerException
    // before anything is laid out.
    Box(
        modifier = modifier!!.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The state is built with showCloseButton set and no onBack is passed, so, unlike the
            // trial error screen, nothing here is wired to a back action.
            HeaderWithFlow(
                state = HeaderWithFlowState(
                    showCloseButton = true
                ),
                modifier = Modifier.fillMaxWidth(),
                onClose = onClose
            )
            // Giving the middle column weight 1f makes it fill the height between the header and
            // the buttons, which keeps the buttons pinned to the bottom.
            AdaptiveColumn(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
            }
            // One check, isCompactDevice, drives the layout and both insets. Compact uses
            // extra_medium_padding for the horizontal and bottom insets. Otherwise it uses
            // big_padding horizontally and large_spacing at the bottom. Neither case pads the top.
            AdaptiveButtonsV2(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(
                            if (TrialUpgradeErrorStyle.isCompactDevice)
                                R.dimen.extra_medium_padding
                            else R.dimen.big_padding
                        )
                    )
                    .padding(
                        bottom = dimensionResource(
                            if (TrialUpgradeErrorStyle.isCompactDevice)
                                R.dimen.extra_medium_padding
                            else R.dimen.large_spacing
                        )
                    ),
                positiveButton = {
                    PrimaryButton(
                        text = "",
                        onClick = onRetryClick
                    )
                },
                negativeButton = {
                    SecondaryButton(
                        text = "",
                        onClick = onNewCardClick
                    )
                }
            )
        }
    }
}
