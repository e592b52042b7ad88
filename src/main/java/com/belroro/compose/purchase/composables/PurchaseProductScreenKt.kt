package com.belroro.compose.purchase.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belroro.compose.purchase.PurchaseScreenAction
import com.belroro.compose.purchase.PurchaseScreenState
import com.belroro.compose.purchase.composables.subscreen.PurchaseProductCongrats
import com.belroro.compose.purchase.composables.subscreen.PurchaseProductFailed
import com.belroro.compose.purchase.composables.subscreen.PurchaseProductMultiProduct
import com.belroro.compose.purchase.composables.subscreen.PurchaseProductMultiTariff
import com.belroro.compose.purchase.composables.subscreen.PurchaseProductPayment
import com.belroro.compose.purchase.composables.subscreen.PurchaseProductSingleTariff
import com.belroro.compose.purchase.composables.subscreen.paywall.PurchasePaywallCongrats
import com.belroro.compose.purchase.composables.subscreen.paywall.PurchasePaywallProduct
import com.belroro.compose.purchase.states.PurchaseProductScreenData
import com.belroro.widget.compose.theme.surface
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlow
import com.belroro.widget.compose.widget.utils.StatusBarHeightPadding

/**
 * Top-level purchase screen: a header, then a background with one subscreen chosen by the type of
 * state.data. Every user event goes out through action, and no state is kept here.
 */
@Composable
fun PurchaseProductScreen(
    state: PurchaseScreenState,
    action: (PurchaseScreenAction) -> Unit,
    modifier: Modifier?
) {

    // With no keys, this lambda is created once and reused across recompositions, so BackHandler
    // keeps the same callback instance. It holds the action from the first composition.
    val onBack = remember {
        { action(PurchaseScreenAction.OnBackClick) }
    }

    // Back navigation is disabled while a payment is in progress
    BackHandler(state.data !is PurchaseProductScreenData.Payment, onBack)

    // A null modifier falls back to the empty Modifier, so callers may pass null to take the
    // defaults.
    Surface(
        modifier = modifier ?: Modifier,
        color = surface
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .StatusBarHeightPadding()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header's back button calls OnBackClick on every screen, including Payment. Only
            // system back is gated by the BackHandler above.
            HeaderWithFlow(
                state = state.header,
                onBack = {
                    action(PurchaseScreenAction.OnBackClick)
                },
                onClose = {
                    action(PurchaseScreenAction.OnCloseClick(state.data))
                },
            )

            // This Box is the only weighted child of the Column, so it takes all the height left
            // below the header, whatever the weight value.
            Box(
                modifier = Modifier.fillMaxHeight().weight(2F),
                contentAlignment = Alignment.Center
            ) {
                // This is drawn before the content Column, so the Box stacks the subscreen on top
                // of the background.
                PurchaseProductBackground(state = state.background)

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each screen-data type maps to exactly one subscreen. Callbacks read `data`
                    // as the smart-cast type of this branch.
                    when (val data = state.data) {
                        is PurchaseProductScreenData.Paywall -> {
                            PurchasePaywallProduct(
                                data = data,
                                onClick = { title ->
                                    action(
                                        PurchaseScreenAction.OnGetTrialClick(
                                            analyticScreenTitle = title,
                                            analyticTrialPeriod = data.trialPrice,
                                            analyticTrialPrice = data.trialPeriod
                                        )
                                    )
                                }
                            )
                        }

                        is PurchaseProductScreenData.SingleTariff -> {
                            // The purchase event carries the whole current state.data, so the
                            // handler knows which screen the purchase started from.
                            PurchaseProductSingleTariff(
                                data = data,
                                onClick = { entity ->
                                    action(
                                        PurchaseScreenAction.OnPurchaseClick(
                                            tariff = entity,
                                            data = state.data
                                        )
                                    )
                                }
                            )
                        }

                        is PurchaseProductScreenData.MultiTariff -> {
                            // Choosing a tariff (OnTariffSelect) and buying (OnPurchaseClick) are
                            // separate events. Only the purchase event carries the current state.
                            PurchaseProductMultiTariff(
                                data = data,
                                onClick = { entity ->
                                    action(
                                        PurchaseScreenAction.OnPurchaseClick(
                                            tariff = entity,
                                            data = state.data
                                        )
                                    )
                                },
                                onProductChangeClick = { entity ->
                                    action(
                                        PurchaseScreenAction.OnTariffSelect(entity)
                                    )
                                }
                            )
                        }

                        is PurchaseProductScreenData.MultiProduct -> {
                            PurchaseProductMultiProduct(
                                data = data,
                                onProductSelect = { item ->
                                    action(
                                        PurchaseScreenAction.OnHboPurchaseClick(item)
                                    )
                                }
                            )
                        }

                        is PurchaseProductScreenData.Payment -> {
                            // The payment subscreen takes no callbacks and system back is
                            // disabled, so here the user can leave only through the header.
                            PurchaseProductPayment()
                        }

                        is PurchaseProductScreenData.Congrats -> {
                            // Passing null for modifier makes the subscreen use its own default.
                            PurchaseProductCongrats(
                                data = data,
                                onClick = { title ->
                                    action(
                                        PurchaseScreenAction.OnCongratsContinueClick(title)
                                    )
                                },
                                onClickHboLaunch = { title ->
                                    action(
                                        PurchaseScreenAction.OnCongratsWatchHboClick(title)
                                    )
                                },
                                modifier = null
                            )
                        }

                        is PurchaseProductScreenData.Failed -> {
                            PurchaseProductFailed(
                                data = data,
                                onClick = {
                                    action(
                                        PurchaseScreenAction.OnRestorePurchase
                                    )
                                },
                                onRestoreClick = {
                                    action(
                                        PurchaseScreenAction.OnOpenSupportClick
                                    )
                                },
                                modifier = null
                            )
                        }

                        is PurchaseProductScreenData.PaywallCongrats -> {
                            // The same continue and launch events as Congrats, passed with named
                            // arguments.
                            PurchasePaywallCongrats(
                                data = data,
                                onClick = { title ->
                                    action(
                                        PurchaseScreenAction.OnCongratsContinueClick(
                                            title = title
                                        )
                                    )
                                },
                                onClickHboLaunch = { title ->
                                    action(
                                        PurchaseScreenAction.OnCongratsWatchHboClick(
                                            siteUrl = title
                                        )
                                    )
                                }
                            )
                        }

                        is PurchaseProductScreenData.Unknown -> {
                        }
                    }
                }
            }

        }
    }
}

/**
 * The preview uses the Payment state, which renders the payment subscreen with system back
 * disabled.
 */
@Composable
@Preview(showBackground = true)
private fun PurchaseProductScreenPreview() {

    // Payment wraps another screen-data value; Unknown is passed here.
    val state = PurchaseScreenState().copy(
        data = PurchaseProductScreenData.Payment(
            PurchaseProductScreenData.Unknown
        )
    )

    PurchaseProductScreen(
        state = state,
        action = {},
        modifier = Modifier.padding(
            top = 32.dp
        )
    )
}
