/*
 * Draws the purchase flow screen from one PurchaseScreenState and sends each user interaction
 * upward through the action callback, so the composable keeps no state of its own. A header sits
 * at the top. Below it, a box fills the rest of the height and stacks the background under a
 * column whose body is chosen by the runtime type of state.data. Each sub-screen receives only
 * narrow click lambdas that wrap the matching PurchaseScreenAction, and a new state on
 * recomposition swaps the sub-screen.
 */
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
import com.belroro.compose.purchase.PurchaseScreenAction
import com.belroro.compose.purchase.PurchaseScreenState
import com.belroro.compose.purchase.composables.subscreen.MultiTariffContent
import com.belroro.compose.purchase.composables.subscreen.PaymentLoader
import com.belroro.compose.purchase.composables.subscreen.PurchaseProductCongrats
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
import com.belroro.repositories.models.HboProductItem
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlow

/**
 * The modifier has no default, so callers must supply one. It is applied only to the outer column,
 * while the inner children build fresh Modifier chains.
 */
@Composable
internal fun PurchaseProductScreenContent(
    state: PurchaseScreenState,
    action: (PurchaseScreenAction) -> Unit,
    modifier: Modifier
) {
    // System back is disabled while a payment is in progress
    val backEnabled = state.data !is Payment
    // When enabled, a system back press is sent as OnBackClick, the same action the header's back
    // button sends.
    BackHandler(enabled = backEnabled) { action(PurchaseScreenAction.OnBackClick) }

    // Filling the full size gives the weighted box below a bounded height to divide. The header
    // keeps its natural height.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The header back action is not gated by backEnabled, so it still sends OnBackClick while
        // Payment is shown. OnCloseClick carries the data captured at this composition.
        HeaderWithFlow(
            state = state.header,
            onBack = { action(PurchaseScreenAction.OnBackClick) },
            onClose = { action(PurchaseScreenAction.OnCloseClick(state.data)) }
        )

        // weight(2f) only matters relative to other weighted siblings, and this box is the only
        // one, so it takes all height left after the header. For example, an 800dp column with a
        // 56dp header leaves 744dp for the box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(2f),
            contentAlignment = Alignment.Center
        ) {
            // Box stacks its children in declaration order, so emitting the background first keeps
            // it beneath the content column.
            PurchaseProductBackground(background = state.background)

            // This column is sized to its content and centred inside the box by the box's
            // contentAlignment.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Binding data here smart-casts it in each branch. MultiProduct keeps only
                // HboProductItem entries, so three products with one of another type show two, and
                // it passes -1 as selectedIndex. Congrats and PaywallCongrats map the same two
                // actions, and continue forwards only the clicked item's buttonText. Unknown draws
                // nothing, which leaves just the background and header.
                when (val data = state.data) {
                    is SingleTariff -> SingleTariffScreen(data, action)
                    is MultiTariff -> MultiTariffContent(data, action)
                    is MultiProduct -> PurchaseMultiTariffSubscription(
                        items = ArrayList(data.products.filterIsInstance<HboProductItem>()),
                        selectedIndex = -1,
                        modifier = Modifier,
                        onItemSelected = { action(PurchaseScreenAction.OnHboPurchaseClick(it)) }
                    )

                    is Payment -> PaymentLoader()
                    is Congrats -> PurchaseProductCongrats(
                        state = data,
                        onCongratsContinueClick = { action(PurchaseScreenAction.OnCongratsContinueClick(it.buttonText)) },
                        onCongratsWatchHboClick = { action(PurchaseScreenAction.OnCongratsWatchHboClick(it)) }
                    )

                    is Failed -> PurchaseProductFailed(
                        state = data,
                        onRestorePurchaseClick = { action(PurchaseScreenAction.OnRestorePurchase) },
                        onOpenSupportClick = { action(PurchaseScreenAction.OnOpenSupportClick) },
                    )
                    is Paywall -> PaywallScreen(data, onGetTrialClick = { action(PurchaseScreenAction.OnGetTrialClick) })
                    is PaywallCongrats -> CongratsScreen(
                        state = data,
                        onCongratsContinueClick = { action(PurchaseScreenAction.OnCongratsContinueClick(it.buttonText)) },
                        onCongratsWatchHboClick = { action(PurchaseScreenAction.OnCongratsWatchHboClick(it)) },
                    )
                    is Unknown -> Unit
                }
            }
        }
    }
}
