/*
 * Maps the current payment screen state to the one composable that shows it, and turns each
 * child's button callbacks into PaytureScreenActions values for whoever owns the state.
 */
package com.belroro.compose.payment.payture.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belroro.compose.payment.payture.PaytureScreenStates
import com.belroro.compose.payment.payture.PaytureScreenActions
import com.belroro.dialogs.LoadingIndicator

/**
 * Shows exactly one child per state inside a centred, full-width column. Child callbacks report
 * the user's choice through action.
 */
@Composable
internal fun PaytureFormScreenContent(
    modifier: Modifier,
    state: PaytureScreenStates,
    action: (PaytureScreenActions) -> Unit,
) {
    // The caller's modifier is applied only to this column, while each child gets a fresh
    // Modifier, so the caller's size or padding never reaches the children.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Because this when covers a sealed interface, adding a new PaytureScreenStates type stops
        // compiling until a branch for it is added here.
        when (state) {
            is PaytureScreenStates.Loading -> {
                LoadingIndicator()
            }

            is PaytureScreenStates.Payment -> {
                PaymentForm(state = state, action = action)
            }

            is PaytureScreenStates.TrialUpgradeError -> {
                // Close maps to CancelPayment here and in both branches below, so every error view
                // ends the payment through the same action.
                PaytureTrialUpgradeError(
                    modifier = Modifier,
                    onRetryClick = { action(PaytureScreenActions.OnTryUpgradeAgain) },
                    onNewCardClick = { action(PaytureScreenActions.OnTryUpgradeWithNewCard) },
                    onClose = { action(PaytureScreenActions.CancelPayment) },
                )
            }

            is PaytureScreenStates.TriesReached -> {
                PaytureTriesReached(
                    modifier = Modifier,
                    onCloseClick = { action(PaytureScreenActions.CancelPayment) },
                    onSupportClick = { action(PaytureScreenActions.OnSupportClick) },
                )
            }

            is PaytureScreenStates.TryAgain -> {
                // The state's text becomes the button label, and a subscribe click is sent as
                // OnTryAgain, which is a separate action from the OnTryUpgradeAgain used above.
                PaytureTrialError(
                    buttonText = state.text,
                    onSubscribeClick = { action(PaytureScreenActions.OnTryAgain) },
                    onNewInputClick = { action(PaytureScreenActions.OnInputNewCard) },
                    onClose = { action(PaytureScreenActions.CancelPayment) },
                )
            }
        }
    }
}
