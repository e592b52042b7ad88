/*
 * Builds the purchases list for a settings screen and publishes it through a StateFlow, together
 * with refresh and network-error flags. Each refresh refreshes feature toggles, then fetches owned
 * purchases and subscription products in parallel on the IO dispatcher. It merges them into one
 * ordered list of PurchaseEntity items, replacing trial tariffs' descriptions with a free-days
 * count. Refresh runs when the screen context is set, on a refresh action, and after a successful
 * purchase result. Clicks are routed to a settings screen chosen by license type.
 */
package com.belroro.compose.settings.purchases

import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.dialogs.DialogResolver
import com.belroro.entity.PurchaseEntity
import com.belroro.managers.billing.BillingManager
import com.belroro.managers.billing.PurchaseListener
import com.belroro.navigation.ScreenStackHolder
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductPurchaseData
import com.belroro.repositories.models.PurchaseProduct
import com.belroro.repositories.models.Slice
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.repositories.unleash.UnleashRepository
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.AnalyticsScreenContext
import com.belroro.utils.analytics.models.EventMeta
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Period
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SettingsPurchasesViewModel @Inject constructor(
    private val settingsRouter: SettingsRouter,
    private val mainRouter: MainRouter,
    private val billingRepository: BillingRepository,
    private val moshi: Moshi,
    private val dialogResolver: DialogResolver,
    private val resReader: ResourceReader,
    private val billingManager: BillingManager,
    private val unleashRepository: UnleashRepository,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel(), PurchaseListener {

    /** Продукты, загруженные при последнем обновлении */
    private var products: List<Product> = emptyList()

    /**
     * Starts as EMPTY and is written only here; callers see it through the read-only state below.
     */
    private val mutableState = MutableStateFlow(SettingsPurchasesScreenState.EMPTY)
    val state: StateFlow<SettingsPurchasesScreenState> = mutableState

    /**
     * The first load happens here, so screenContext, whose urlPath the analytics calls use, is
     * already set when refresh runs.
     */
    override fun updateScreenContext(context: AnalyticsScreenContext) {
        super.updateScreenContext(context)
        refresh()
    }

    override fun onScreenTop() {
        val itemsList = state.value.items
        // The view event is sent only when there are items and this screen's key is last in the
        // global screen stack. A refresh that finishes while another screen covers this one
        // therefore tracks nothing.
        if (itemsList.isNotEmpty() && ScreenStackHolder.screenStackFlow.value.lastOrNull() == screenKey) {
            analyticsHelper.trackEvent(AnalyticsAction.VIEW, screenContext.urlPath) {
                // Type 0 is a bought subscription.
                EventMeta.SettingsMeta.HasSubscription(itemsList.any { it.type == 0 })
            }
        }
    }

    fun accept(action: SettingsPurchasesScreenAction) {
        when (action) {
            SettingsPurchasesScreenAction.OnBackClick -> mainRouter.close()
            SettingsPurchasesScreenAction.OnRefresh -> refresh()
            is SettingsPurchasesScreenAction.OnPurchaseClick -> openPurchase(action.entity)
            is SettingsPurchasesScreenAction.OnActivePurchaseClick -> openPurchase(action.entity)
        }
    }

    /** Opens the screen of the purchase's license type. */
    private fun openPurchase(entity: PurchaseEntity) {
        // Subscriptions get the id and partner SKU, rentals get the whole entity, and forever
        // purchases get only the id. Any other license type falls to else and nothing opens.
        when (entity.tariff.licenseType) {
            LicenseType.SUBSCRIPTION -> settingsRouter.showSubscription(entity.id, entity.tariff.partnerSku)
            LicenseType.RENT -> settingsRouter.showRentPurchase(entity)
            LicenseType.FOREVER -> settingsRouter.showForeverPurchases(entity.id)
            else -> Unit
        }
    }

    fun refresh() {
        // Loading is shown and the previous error is cleared before the coroutine starts, so the
        // UI reacts at once.
        mutableState.update { it.copy(isRefreshing = true, networkError = NetErrorType.NO_ERROR) }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                analyticsHelper.trackEventWithDefaultMeta(AnalyticsAction.SKELETON, screenContext.urlPath)
                // Toggles are refreshed before either fetch starts. This call completes first
                // because it runs sequentially.
                unleashRepository.refreshToggles()
                // Both requests run concurrently as children of the withContext scope. They are
                // awaited in order: purchases first, then products.
                val licenseCompositeDeferred = async { billingRepository.getAlreadyPurchasedProducts() }
                val productsDeferred =
                    async {
                        billingRepository.getProducts(LicenseType.SUBSCRIPTION)
                    }

                val licenseComposite = licenseCompositeDeferred.await()
                // On failure the callback stores the error type and clears isRefreshing. If both
                // calls fail, the products callback runs later and its error is the one left in
                // state.
                licenseComposite.handleError { err ->
                    mutableState.update { it.copy(networkError = err, isRefreshing = false) }
                }
                val productsResult = productsDeferred.await()
                productsResult.handleError { err ->
                    mutableState.update { it.copy(networkError = err, isRefreshing = false) }
                }
                // This local shadows the products field, which is assigned at the end through the
                // qualified this.
                val products: Slice<Product> = productsResult.data


                val onlinePurchases = licenseComposite.data
                // Owned purchases are split by license type. Purchases of any other type are not
                // shown.
                val subs = onlinePurchases.filter { it.tariff.licenseType == LicenseType.SUBSCRIPTION }
                val paidPastVideo = onlinePurchases.filter { it.tariff.licenseType == LicenseType.RENT }
                val paidForever = onlinePurchases.filter { it.tariff.licenseType == LicenseType.FOREVER }

                // Order is subscription products, then owned subscriptions, then rentals, then
                // forever purchases. isRoot marks index 0 of each mapped group, and products and
                // subscriptions count as one group. Example: 2 products, 1 subscription and 3
                // rentals give roots at positions 0 and 3.
                val uiList: MutableList<PurchaseEntity> = mutableListOf()
                uiList.addAll(
                    (products.results + subs).mapIndexed { index, item ->
                        item.toPurchaseEntity(index == 0, resReader)
                    }.map { entity ->
                        // Для тарифов с пробным периодом описание заменяется числом бесплатных дней
                        if (BillingManager.hasFreePrice(entity.tariff)) {
                            // The trial period is an ISO-8601 period and only its days field is
                            // used. "P7D" and "P1W" both give 7, but "P1M" gives 0. Any parse
                            // failure yields Period.ZERO, so 0 days.
                            val days = (try {
                                Period.parse(entity.tariff.skuDetails.freeTrialPeriod)
                            } catch (t: Throwable) {
                                Period.ZERO
                            }).days
                            // The day count serves as both the plural selector and the format
                            // argument.
                            entity.copy(
                                description = resReader.getQuantityString(
                                    R.plurals.free_days_plural,
                                    days,
                                    days
                                )
                            )
                        } else {
                            entity
                        }
                    }
                )
                uiList.addAll(paidPastVideo.mapIndexed { index, data ->
                    PurchaseEntity.fromPurchaseData(
                        model = data,
                        isRoot = index == 0,
                        resReader = resReader
                    )
                })
                uiList.addAll(paidForever.mapIndexed { index, data ->
                    PurchaseEntity.fromPurchaseData(
                        model = data,
                        isRoot = index == 0,
                        resReader = resReader
                    )
                })

                // The field keeps the raw products of the last refresh. Items are replaced
                // wholesale and loading ends in the same update.
                this@SettingsPurchasesViewModel.products = products.results
                mutableState.update { it.copy(items = uiList, isRefreshing = false) }
                // Re-checked after every refresh so the view event carries the new subscription
                // flag.
                onScreenTop()
            }
        }
    }

    override fun onPurchaseResult(
        sku: String,
        isSuccess: Boolean,
        isCancelled: Boolean,
        isDeferred: Boolean,
        termsVersion: Date?,
    ) {
        // The listener detaches itself on any result, so later purchases need it registered again.
        // Only a success that was not cancelled reloads the list.
        billingManager.removePurchaseListener(this)
        if (!isCancelled && isSuccess) {
            refresh()
        }
    }

    override fun onCleared() {
        // Dialog state is reset and the listener is detached so the billing manager no longer
        // calls into a cleared view model.
        dialogResolver.reset()
        billingManager.removePurchaseListener(this)
        super.onCleared()
    }
}

/**
 * Product needs no resources, while purchase data needs resReader for its texts. Any other
 * PurchaseProduct subtype throws IllegalArgumentException, which aborts the whole refresh.
 */
private fun PurchaseProduct.toPurchaseEntity(isFirst: Boolean, resReader: ResourceReader): PurchaseEntity = when (this) {
    is Product -> {
        PurchaseEntity.fromProduct(model = this, isRoot = isFirst)
    }

    is ProductPurchaseData -> PurchaseEntity.fromPurchaseData(
        model = this,
        isRoot = isFirst,
        resReader = resReader
    )

    else -> throw IllegalArgumentException("unknown purchase product! $this")
}
