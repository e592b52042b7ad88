/*
 * Builds the payment form screen by wiring a Hilt view model to the Compose content. When the
 * screen launches, it passes the screen context and key to the view model. If the SKU differs from
 * the one the view model holds and no payment URL exists yet, it also starts a purchase. The view
 * model's state drives the content, and user actions flow back through accept. A CloseScreen event
 * pops the navigation stack.
 */
package com.belroro.compose.payment.payture

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.belroro.compose.payment.payture.composable.PaytureFormScreenContent
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.ForceSetPortraitOrientation
import com.belroro.navigation.widget.SetSoftInputMode
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.widget.utils.CollectAsEvents
import com.belroro.widget.compose.widget.utils.statusBarPadding
import com.github.terrakok.modo.ExperimentalModoApi
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import com.github.terrakok.modo.stack.LocalStackNavigation
import com.github.terrakok.modo.stack.back

import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so the screen and its sku can be saved with navigation state. A default
 * SimpleSkuDetails() is used when no SKU is passed.
 */
@Parcelize
class PaytureFormScreen(
    val sku: SimpleSkuDetails = SimpleSkuDetails(),
) : BaseScreen(PaytureFormScreen::class) {

    @ExperimentalModoApi
    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel = hiltViewModel<PaytureFormViewModel>()

        val key = this

        val navContainer = LocalStackNavigation.current

        LaunchedScreenEffect {
            val screenContext = SimpleScreenContext("/payment")
            viewModel.setScreenContext(screenContext)
            viewModel.setScreenKey(screenKey)

            val currentSkuDetails = sku
            val prevSkuDetails = viewModel.skuDetails
            // A purchase is only considered when this SKU differs from the one the view model
            // already holds, so re-running the effect with the same SKU does nothing.
            if (prevSkuDetails != currentSkuDetails) {
                viewModel.skuDetails = currentSkuDetails
                // An SKU with upgradeToFullCost starts with the UpgradeTrial reason; every other
                // SKU starts with Default.
                val startPurchaseReason = if (currentSkuDetails.upgradeToFullCost) {
                    StartPurchaseReason.UpgradeTrial
                } else StartPurchaseReason.Default
                // A non-blank paymentUrl skips startPurchase, even though skuDetails was already
                // replaced just above.
                if (viewModel.paymentUrl.isBlank()) {
                    viewModel.startPurchase(currentSkuDetails, startPurchaseReason)
                }
            }
        }
        CollectAsEvents(viewModel.events) { event ->
            when (event) {
                PaytureScreenEvents.CloseScreen -> navContainer.back()
            }
        }

        // Back presses are always intercepted and handed to goBack. In this code the stack is
        // popped only when the view model emits CloseScreen.
        BackHandler(enabled = true, viewModel::goBack)
        ForceSetPortraitOrientation()
        SetSoftInputMode(true)

        // Reading the collected state here makes the screen recompose with each new state.
        val screenState = viewModel.state.collectAsState().value
        PaytureFormScreenContent(
            modifier = modifier
                .imePadding()
                .statusBarPadding()
                .navigationBarsPadding(),
            state = screenState,
            action = viewModel::accept
        )
    }
}
