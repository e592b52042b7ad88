/*
 * Shows a full-screen dimmed payment overlay whose centred content is chosen from the current
 * screen state, with every user choice sent back as an action through one callback.
 */
package com.belroro.compose.payment.payture.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belroro.compose.payment.payture.PaytureScreenActions
import com.belroro.compose.payment.payture.PaytureScreenStates
import com.belroro.widget.compose.theme.OverlayBackground
import com.belroro.dialogs.LoadingIndicator

/**
 * Holds no state of its own, so the caller must supply a new state for anything to change.
 */
@Composable
internal fun PayturePaymentScreen(
    state: PaytureScreenStates, action: (PaytureScreenActions) -> Unit
) {
    // System back cancels the payment, like the cancel action
    BackHandler(enabled = true) { action(PaytureScreenActions.CancelPayment) }

    Surface(
        modifier = Modifier.fillMaxSize(), color = OverlayBackground.copy(alpha = 0.8f)
    ) {
        // System-bar padding comes before the IME padding, so content stays clear of both the bars
        // and the keyboard.
        Box(
            modifier = Modifier
                .systemBarsPadding()
                .fillMaxSize()
                .imePadding()
            , contentAlignment = Alignment.Center
        ) {
            // Any state not matched below leaves the box empty, showing only the dimmed overlay.
            when (state) {
                is PaytureScreenStates.Loading -> {
                    LoadingIndicator()
                }

                is PaytureScreenStates.Payment -> {
                    // The form gets the whole state and the same callback.
                    PaymentForm(state, action)
                }

                is PaytureScreenStates.TryAgain -> {
                    // Closing this error cancels the payment, just as the back button does.
                    PaytureTrialError(
                        buttonText = state.text,
                        onSubscribeClick = { action(PaytureScreenActions.OnTryAgain) },
                        onNewInputClick = { action(PaytureScreenActions.OnInputNewCard) },
                        onClose = { action(PaytureScreenActions.CancelPayment) },
                    )
                }

                is PaytureScreenStates.TriesReached -> PaytureTriesReached(
                    modifier = Modifier,
                    onCloseClick = { action(PaytureScreenActions.CancelPayment) },
                    onSupportClick = { action(PaytureScreenActions.OnSupportClick) })

                else -> return@Box
            }
        }
    }
}
