/*
 * Draws the purchase flow as one stateless screen: a header, a background, and a single subscreen
 * chosen from the runtime type of the state's data. Each tap in the header or in a subscreen is
 * turned into a PurchaseScreenAction and sent through the one action callback, so the caller owns
 * all state changes. The system back press is ignored while data is Payment. A preview renders the
 * screen in its Payment step.
 */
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
import com.belroro.compose.purchase.composables.subscreen.MultiTariffContent
import com.belroro.compose.purchase.composables.subscreen.PaymentLoader
import com.belroro.compose.purchase.composables.subscreen.SingleTariffScreen
import com.belroro.compose.purchase.composables.subscreen.paywall.CongratsScreen
import com.belroro.compose.purchase.composables.subscreen.paywall.PaywallScreen
import com.belroro.repositories.models.HboProductItem
import com.belroro.compose.purchase.states.PurchaseProductScreenData
import com.belroro.widget.compose.theme.surface
import com.belroro.widget.compose.widget.headers.flow.HeaderWithFlow

/**
 * Reads only the state it is given. The modifier may be null, in which case the surface gets a
 * plain Modifier.
 */
@Composable
fun PurchaseProductScreen(
    state: PurchaseScreenState,
    action: (PurchaseScreenAction) -> Unit,
    modifier: Modifier?
) {

    // Because remember has no keys, the lambda built on the first composition is kept. It goes on
    // calling the action passed at that time, so a different action passed later is not used by
    // the system back handler.
    val onBack = remember {
        { action(PurchaseScreenAction.OnBackClick) }
    }

    // Back navigation is disabled while a payment is in progress
    BackHandler(state.data !is PurchaseProductScreenData.Payment, onBack)

    // The surface takes the caller's modifier, or a plain Modifier when that is null, and fills
    // everything behind the content with the theme's surface colour.
    Surface(
        modifier = modifier ?: Modifier,
        color = surface
    ) {
        // statusBarsPadding keeps the header below the system status bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header's back arrow sends OnBackClick in every step, Payment included, since it
            // is not tied to the BackHandler condition. Close sends the current data with the
            // action, so the handler can tell which step was closed.
            HeaderWithFlow(
                state = state.header,
                onBack = {
                    action(PurchaseScreenAction.OnBackClick)
                },
                onClose = {
                    action(PurchaseScreenAction.OnCloseClick(state.data))
                },
            )

            // This is the only weighted child of the column, so it takes all the height left under
            // the header. The value 2 only matters next to other weighted siblings.
            Box(
                modifier = Modifier.fillMaxHeight().weight(2F),
                contentAlignment = Alignment.Center
            ) {
                // The background is emitted before the content column, so the Box draws it
                // underneath.
                PurchaseProductBackground(background = state.background)

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Binding data here lets each branch use the matching subtype without a cast.
                    // Unknown renders nothing, leaving only the header and background.
                    when (val data = state.data) {
                        is PurchaseProductScreenData.Paywall -> {
                            // The paywall reports a single event, the trial request.
                            PaywallScreen(
                                state = data,
                                onGetTrialClick = {
                                    action(PurchaseScreenAction.OnGetTrialClick)
                                }
                            )
                        }

                        is PurchaseProductScreenData.SingleTariff -> {
                            // The tariff subscreens get the raw action callback and build their
                            // own actions.
                            SingleTariffScreen(
                                state = data,
                                actionHandler = action
                            )
                        }

                        is PurchaseProductScreenData.MultiTariff -> {
                            MultiTariffContent(
                                state = data,
                                actionHandler = action
                            )
                        }

                        is PurchaseProductScreenData.MultiProduct -> {
                            // filterIsInstance drops any product that is not an HboProductItem, so
                            // three products with one of another type give a two-item list. An
                            // index of -1 matches no list position. Picking an item sends
                            // OnHboPurchaseClick with that item.
                            PurchaseMultiTariffSubscription(
                                items = ArrayList(data.products.filterIsInstance<HboProductItem>()),
                                selectedIndex = -1,
                                modifier = Modifier,
                                onItemSelected = { item ->
                                    action(
                                        PurchaseScreenAction.OnHboPurchaseClick(item)
                                    )
                                }
                            )
                        }

                        is PurchaseProductScreenData.Payment -> {
                            // Only a loader is shown while payment runs, and the system back press
                            // is switched off for this step.
                            PaymentLoader()
                        }

                        is PurchaseProductScreenData.Congrats -> {
                            // Continue passes the congrats button text as the action's value, and
                            // the watch button passes the link it received.
                            PurchaseProductCongrats(
                                state = data,
                                onCongratsContinueClick = { congrats ->
                                    action(
                                        PurchaseScreenAction.OnCongratsContinueClick(congrats.buttonText)
                                    )
                                },
                                onCongratsWatchHboClick = { link ->
                                    action(
                                        PurchaseScreenAction.OnCongratsWatchHboClick(link)
                                    )
                                }
                            )
                        }

                        is PurchaseProductScreenData.Failed -> {
                            // The failure step offers two actions, restoring a purchase and
                            // opening support, neither carrying data.
                            PurchaseProductFailed(
                                state = data,
                                onRestorePurchaseClick = {
                                    action(
                                        PurchaseScreenAction.OnRestorePurchase
                                    )
                                },
                                onOpenSupportClick = {
                                    action(
                                        PurchaseScreenAction.OnOpenSupportClick
                                    )
                                }
                            )
                        }

                        is PurchaseProductScreenData.PaywallCongrats -> {
                            // Sends the same two actions as the Congrats branch, here with named
                            // arguments title and siteUrl.
                            CongratsScreen(
                                state = data,
                                onCongratsContinueClick = { congrats ->
                                    action(
                                        PurchaseScreenAction.OnCongratsContinueClick(
                                            title = congrats.buttonText
                                        )
                                    )
                                },
                                onCongratsWatchHboClick = { link ->
                                    action(
                                        PurchaseScreenAction.OnCongratsWatchHboClick(
                                            siteUrl = link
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
 * Design-time preview only, with no caller in the app.
 */
@Composable
@Preview(showBackground = true)
private fun PurchaseProductScreenPreview() {

    // The default state is copied with data set to a Payment that wraps Unknown. This shows the
    // loader with the system back handler disabled.
    val state = PurchaseScreenState().copy(
        data = PurchaseProductScreenData.Payment(
            PurchaseProductScreenData.Unknown
        )
    )

    // A no-op action makes every tap in the preview do nothing. The 32 dp top padding goes to the
    // surface through the modifier.
    PurchaseProductScreen(
        state = state,
        action = {},
        modifier = Modifier.padding(
            top = 32.dp
        )
    )
}
