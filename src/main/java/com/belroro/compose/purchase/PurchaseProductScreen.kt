/*
 * Shows the paywall screen and routes each user action from its content to the view model.
 * PurchaseProductScreen gets a Hilt view model from the current ViewModelStoreOwner and applies
 * its optional init state once per distinct value. It then renders the model's uiState and passes
 * every PurchaseScreenAction to handlePurchaseAction. That function mainly changes model fields
 * such as selectedProduct, products and flexibleTrialEnabled, and the model's mutableUiState. It
 * also tracks analytics clicks and launches coroutines on the model's viewModelScope to dismiss,
 * poll the profile or purchase.
 */
package com.belroro.compose.purchase

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.media3.common.util.UnstableApi
import com.belroro.R
import com.belroro.compose.purchase.composables.PurchaseProductScreenContent
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.compose.purchase.states.PurchaseProductScreenData
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.entity.SubsMultiTariffEntity
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.widget.ForceSetPortraitOrientation
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.widget.utils.statusBarPadding
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@UnstableApi
@Parcelize
class PurchaseProductScreen(
    val initState: PurchaseProductInitState? = null
) : BaseScreen(PurchaseProductScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        // checkNotNull throws IllegalStateException with this message when no owner is provided,
        // so the view model is always scoped to an explicit owner.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val model = hiltViewModel<PurchaseProductViewModel>(owner)

        LaunchedScreenEffect {
            model.setScreenContext(SimpleScreenContext("/paywall"))
            model.setScreenKey(screenKey)
            // The equality check on currentInitState makes a re-launch with an equal init state a
            // no-op, so a selection the model already made is kept.
            initState?.let { value ->
                if (model.currentInitState == value) return@let
                model.currentInitState = value
                // An empty product list shows an error and skips styling. For example, a single
                // product becomes selectedProduct directly, while three products are stored in
                // products, which OnBackClick later uses to rebuild the multi-product list.
                if (value.products.isEmpty()) {
                    model.showErrorMessage()
                } else {
                    if (value.products.size == 1) {
                        model.selectedProduct = value.products.first()
                    } else {
                        model.products = value.products
                    }
                    model.setScreenStyle(value)
                }
            }
        }

        ForceSetPortraitOrientation()

        // collectAsState recomposes the content on every uiState emission.
        val state by model.uiState.collectAsState()

        val modifier = modifier
            .fillMaxSize()
            .statusBarPadding()

        PurchaseProductScreenContent(
            state = state,
            action = remember<(PurchaseScreenAction) -> Unit>(model) {
                { action -> handlePurchaseAction(model, action) }
            },
            modifier = modifier
        )
    }
}

/**
 * Handles every action of the purchase screen's content for [model]; PurchaseProductScreen and
 * PurchaseProductFragment both send their content's actions here.
 */
internal fun handlePurchaseAction(model: PurchaseProductViewModel, action: PurchaseScreenAction) {
    val appLauncher = model.appLauncher
    val analyticsHelper = model.analyticsHelper
    val mutableUiState = model.mutableUiState

    when (action) {
        is PurchaseScreenAction.OnBackClick -> {
            // With no stored products, as after a single-product init state, back goes to
            // handleBackClick. Otherwise back returns from one product to the multi-product list
            // built from products, which is shown without a back button.
            if (model.products.isEmpty()) {
                model.handleBackClick()
            } else {
                val multiTariff = model.buildProductList(model.products)

                mutableUiState.update {
                    it.copy(
                        header = it.header.copy(showBackButton = false),
                        data = PurchaseProductScreenData.MultiProduct(multiTariff)
                    )
                }
            }
        }

        is PurchaseScreenAction.OnCloseClick -> {
            // Only the Congrats state dismisses through the model on the IO dispatcher; every
            // other state simply closes the screen.
            when (action.data) {
                is PurchaseProductScreenData.Congrats -> {
                    model.viewModelScope.launch(Dispatchers.IO) {
                        model.dismissPurchaseScreen()
                    }
                }

                else -> model.closeScreen()
            }
        }

        is PurchaseScreenAction.OnPurchaseClick -> {
            // first throws NoSuchElementException when selectedProduct has no tariff with the
            // clicked id. The tariff object selected is the model's own, matched by id, not the
            // one carried by the action.
            model.selectedProduct.tariffs.first { tariff ->
                tariff.id == action.tariff.id
            }.also {
                model.selectTariff(it)

                // A SingleTariff state reports its buttonText; any other state falls back to the
                // string resource.
                val zipCode = (action.data as? PurchaseProductScreenData.SingleTariff)?.buttonText
                    ?: model.resourceReader.getString(
                        R.string.purchase_zip_code_action_button_a
                    )

                analyticsHelper.trackEvent(
                    AnalyticsAction.CLICK,
                    model.analyticsScreen.urlPath
                ) { mapOf("name" to "click_purchase", "tariffId" to it.id, "buttonText" to zipCode) }
            }
        }

        is PurchaseScreenAction.OnCongratsWatchHboClick -> {
            // The link is opened first, and the purchase screen is dismissed only from
            // openWatchHbo's onSuccess callback.
            appLauncher.openUrl(R.string.purchase_hbo_android_link, action.siteUrl)

            model.openWatchHbo(
                onSuccess = { model.dismissPurchaseScreen() }
            )

        }

        is PurchaseScreenAction.OnCongratsContinueClick -> {
            // The analytics context switches to the success screen before the click event is
            // tracked.
            model.setScreenContext(SimpleScreenContext("/success"))

            analyticsHelper.trackEvent(
                AnalyticsAction.CLICK,
                model.analyticsScreen.urlPath
            ) { mapOf("name" to "click_continue", "buttonText" to action.title) }

            // pollMainProfile runs on the main dispatcher, unlike the IO launches elsewhere in
            // this function.
            model.viewModelScope.launch(Dispatchers.Main) {
                model.pollMainProfile()
            }
        }

        is PurchaseScreenAction.OnOpenSupportClick -> {
            // The purchase screen is closed before support opens with the PAYMENT subject.
            model.closeScreen()
            model.mainRouter.openSupport(OpenSupportSubject.PAYMENT)
        }

        is PurchaseScreenAction.OnRestorePurchase -> {
            // Opens the store's subscription management page for this package, where purchases are
            // restored outside the app.
            appLauncher.openUrl(
                R.string.gp_launcher_open_manage_subscriptions,
                "https://play.google.com/store/account/subscriptions?package=com.belroro"
            )
        }

        is PurchaseScreenAction.OnHboPurchaseClick -> {
            // A non-group item selects its product and that product's tariff directly. Group items
            // branch on license type, and any type other than FOREVER or SUBSCRIPTION does
            // nothing.
            if (!action.tariff.isGroupItem) {
                model.selectedProduct = action.tariff.product
                model.selectTariff(action.tariff.product.getTariff())
            } else {
                when (action.tariff.licenseType) {
                    LicenseType.FOREVER -> {
                        // The dialog is dismissed synchronously before the purchase starts on IO.
                        model.dialogResolver.dismiss()
                        model.viewModelScope.launch(Dispatchers.IO) {
                            model.purchaseForever(action.tariff)
                        }
                    }

                    LicenseType.SUBSCRIPTION -> {
                        model.selectedProduct = action.tariff.product

                        // A product with more than one tariff shows the dialog
                        // instead. return skips both the Payment state and
                        // selectTariff.
                        if (action.tariff.product.tariffs.size > 1) {
                            model.viewModelScope.launch(Dispatchers.IO) {
                                model.showTrialEndedDialog()
                            }
                            return
                        }

                        // Payment wraps the previous data, so the state it replaces is kept inside
                        // it.
                        mutableUiState.update {
                            it.copy(
                                data = PurchaseProductScreenData.Payment(it.data)
                            )
                        }

                        model.selectTariff(model.selectedProduct.getTariff())
                    }

                    else -> {}
                }
            }
        }

        is PurchaseScreenAction.OnFlexibleTrialToggleSwitch -> {
            // A null flag stays null, and null is then written as the switch state. The toggle
            // updates only SingleTariff and MultiTariff data; any other data is left unchanged.
            model.flexibleTrialEnabled?.let { value ->
                model.flexibleTrialEnabled = !value
            }
            mutableUiState.update {
                it.copy(
                    data = when (val data = it.data) {
                        is PurchaseProductScreenData.SingleTariff -> {
                            data.copy(
                                flexibleTrialSwitchState = model.flexibleTrialEnabled
                            )
                        }
                        is PurchaseProductScreenData.MultiTariff -> {
                            data.copy(
                                flexibleTrialSwitchState = model.flexibleTrialEnabled
                            )
                        }
                        else -> data
                    }
                )
            }
        }

        is PurchaseScreenAction.OnTariffSelect -> {
            val data = mutableUiState.value.data
            if (data is PurchaseProductScreenData.MultiTariff) {
                // Only SubsMultiTariffEntity items can match, because any other item casts to
                // null. The click is tracked only when the index differs from the current
                // selection, so tapping the selected tariff again logs nothing.
                val newToggleState = data.items.indexOfFirst { (it as? SubsMultiTariffEntity)?.id == action.tariff.id }
                if (data.selectedItem != newToggleState) {
                    model.analyticsHelper.trackEvent(
                        AnalyticsAction.CLICK,
                        model.analyticsScreen.urlPath
                    ) { mapOf("name" to "click_tariff", "index" to newToggleState) }
                }
                // isUserRegistered is copied from the chosen entity's isFlexibleTrialAvailable
                // flag.
                mutableUiState.update {
                    it.copy(
                        data = data.copy(
                            selectedItem = newToggleState,
                            isUserRegistered = (data.items[newToggleState] as SubsMultiTariffEntity).isFlexibleTrialAvailable
                        )
                    )
                }
            }
        }

        is PurchaseScreenAction.OnGetTrialClick -> {
            // premiumCardViewData is read inside the IO coroutine. When a flexible trial is
            // available, the trial-ended dialog is shown; otherwise the trial is requested.
            model.viewModelScope.launch(Dispatchers.IO) {
                if (model.premiumCardViewData.isFlexibleTrialAvailable) {
                    model.showTrialEndedDialog()
                } else {
                    model.getTrial()
                }
            }
        }
    }
}
