package com.belroro.compose.purchase.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belroro.compose.purchase.PurchaseScreenState
import com.belroro.compose.purchase.composables.PurchaseProductScreenVewModel.Action
import com.belroro.compose.purchase.composables.subscreen.MultiProductScreen
import com.belroro.compose.purchase.composables.subscreen.MultiTariffContent
import com.belroro.compose.purchase.composables.subscreen.PaymentLoader
import com.belroro.compose.purchase.composables.subscreen.PurchaseCongratsScreen
import com.belroro.compose.purchase.composables.subscreen.PurchaseProductFailed
import com.belroro.compose.purchase.composables.subscreen.SingleTariffScreen
import com.belroro.compose.purchase.composables.subscreen.paywall.CongratsScreen
import com.belroro.compose.purchase.composables.subscreen.paywall.PaywallScreen
import com.belroro.compose.purchase.states.PurchaseProductScreenData.Congrats
import com.belroro.compose.purchase.states.PurchaseProductScreenData.Failed
import com.belroro.compose.purchase.states.PurchaseProductScreenData.MultiProduct
import com.belroro.compose.purchase.states.PurchaseProductScreenData.MultiTariff
import com.belroro.compose.purchase.states.PurchaseProductScreenData.Payment
import com.belroro.compose.purchase.states.PurchaseProductScreenData.Paywall
import com.belroro.compose.purchase.states.PurchaseProductScreenData.PaywallCongrats
import com.belroro.compose.purchase.states.PurchaseProductScreenData.SingleTariff
import com.belroro.compose.purchase.states.PurchaseProductScreenData.Unknown
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlow
import valvovia.modifiers.withFlags

/**
 * Shows the header, then a background and exactly one sub-screen chosen by state.data. All user
 * input goes out through action. The caller's modifier applies only to the outer Column.
 */
@Composable
internal fun PurchaseProductScreenContent(
    state: PurchaseScreenState,
    action: (PurchaseProductScreenVewModel.Action) -> Unit,
    modifier: Modifier
) {
    // System back is disabled while a payment is in progress
    val backEnabled = state.data !is Payment
    // When enabled, a system back press is sent to the view model as BackPressed, the same action
    // the header and the go-back buttons of the sub-screens send.
    BackHandler(enabled = backEnabled) { action(Action.BackPressed) }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The header back action is not gated by backEnabled, so it still sends BackPressed while
        // Payment is shown. HeaderEvent carries the state captured at this composition.
        HeaderWithFlow(
            headerState = state.headerState,
            actionSender = { action(Action.BackPressed) },
            eventArgs = { action(Action.HeaderEvent(state)) }
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .withFlags(2),
            contentAlignment = Alignment.Center
        ) {
            // Box stacks its children in call order, so the background is drawn first and the
            // content column is drawn over it.
            PurchaseProductBackground(state.background)

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Binding state.data to a local val smart-casts it, so each branch gets its own
                // data type. Unknown renders nothing, which leaves only the header and the
                // background.
                when (val data = state.data) {
                    is SingleTariff -> SingleTariffScreen(data, action)
                    is MultiTariff -> MultiTariffContent(data, action)
                    is MultiProduct -> MultiProductScreen(
                        data = data,
                        onSelect = { action(Action.OnSelectProduct(it)) }
                    )

                    is Payment -> PaymentLoader()
                    is Congrats -> PurchaseCongratsScreen(
                        data = data,
                        onGoBack = { action(Action.BackPressed) },
                        onGetStarted = { action(Action.GetStartedClick) }
                    )

                    is Failed -> PurchaseProductFailed(
                        data = data,
                        actionSender = { action(Action.TryAgainClick) },
                        onGoBackClick = { action(Action.BackPressed) },
                    )
                    is Paywall -> PaywallScreen(data) { action(Action.PaywallProductSelected(state, it)) }
                    is PaywallCongrats -> CongratsScreen(
                        data = data,
                        onGetStarted = { action(Action.GetStartedClick) },
                        onGoBack = { action(Action.BackPressed) },
                    )
                    is Unknown -> Unit
                }
            }
        }
    }
}
