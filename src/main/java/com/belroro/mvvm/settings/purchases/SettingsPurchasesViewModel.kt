/*
 * Loads the user's purchases and the subscription offers for a settings screen and routes item
 * clicks to purchase or detail screens. refresh works on the IO dispatcher: it refreshes toggles,
 * fetches owned products and offered subscriptions in parallel, and reports failures through
 * netError. It then posts one ordered list to purchases and clears isLoading. Offered products are
 * also appended to products, so a buy click can find the matching Product by id. A buy click
 * registers this view model with BillingManager as a purchase listener, and a successful result
 * reloads the list through refresh.
 */
package com.belroro.mvvm.settings.purchases

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.dialogs.DialogResolver
import com.belroro.entity.NetErrorEntity
import com.belroro.entity.PurchaseEntity
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.settings.purchases.PurchasesAdapterBinding
import com.belroro.managers.billing.BillingManager
import com.belroro.managers.billing.PurchaseListener
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.models.AnalyticsPayloadEvent
import com.belroro.repositories.models.EventAction
import com.belroro.repositories.models.EventContext
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductPurchaseData
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.repositories.unleash.UnleashRepository
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.AnalyticsEventProducer
import com.belroro.utils.AnalyticsEventTuple
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.ResourceReader
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Period
import java.util.Date
import javax.inject.Inject

class SettingsPurchasesViewModel @Inject internal constructor(
    val router: SettingsRouter,
    private val mainRouter: MainRouter,
    private val billingRepository: BillingRepository,
    private val moshi: Moshi,
    private val dialogResolver: DialogResolver,
    private val resReader: ResourceReader,
    private val analyticsEventProducer: AnalyticsEventProducer,
    private val billingManager: BillingManager,
    private val unleashRepository: UnleashRepository
) : BaseViewModel(), OnItemClickListener<PurchaseEntity>, PurchaseListener {

    /**
     * Starts true so the screen shows loading before the first request ends; refresh sets it true
     * again and posts false once the list is posted.
     */
    val isLoading = MutableSafeLiveData(true)
    /**
     * Holds three placeholder entries, one per section, until the first refresh posts real data.
     */
    val purchases = MutableSafeLiveData(defaultPurchases)

    /**
     * Starts with Product.EMPTY; each refresh appends the offered subscriptions, and onItemClick
     * searches this list by id.
     */
    val products = arrayListOf(Product.EMPTY)

    /**
     * Observed in init, so any true value written here runs refresh.
     */
    val forceRefresh = MutableSafeLiveData(false)
    val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() {
            refresh()
        }
    }

    /**
     * Reset to the default at the start of each refresh; a failed request posts an entity with the
     * error flag set.
     */
    private val _netError = MutableSafeLiveData(NetErrorEntity.DEFAULT)
    val netError: MutableSafeLiveData<NetErrorEntity>
        get() = _netError

    /**
     * The observer is attached before the first refresh, so a true forceRefresh value set
     * afterwards also triggers a reload.
     */
    init {
        forceRefresh.observeForever { if (it) onForceRefresh.onForceRefresh() }
        refresh()
    }

    /**
     * Long clicks are ignored.
     */
    override fun onItemLongClick(position: Int, id: Int, item: PurchaseEntity) {
    }

    override fun onPurchaseResult(
        sku: String,
        success: Boolean,
        cancelled: Boolean, fullPriceSuccess: Boolean, grantedTill: Date?
    ) {
        // The listener is dropped after any result. Only a purchase that succeeded and was not
        // cancelled reloads the list.
        billingManager.removePurchaseListener(this)
        if (!cancelled && success) refresh()
    }

    /**
     * The id is the clicked view's id: the three purchase image views start the purchase flow, and
     * any other view opens a detail screen chosen by the item type.
     */
    override fun onItemClick(position: Int, id: Int, model: PurchaseEntity) {
        val productId = model.id

        when (id) {
            R.id.buyturkeyimageview,
            R.id.rentyimageview,
            R.id.subsyimageview -> {
                val tariff = model.tariff
                val skuBelroroTariff = tariff.skuDetails
                // Converts the tariff's stored SKU data with Moshi, and its sku keys the listener
                // registration.
                val skuDetails = skuBelroroTariff.toSkuDetails(moshi)
                // This view model is passed as the listener. It is removed again in
                // onPurchaseResult or onDialogDismissed.
                billingManager.addPurchaseListener(skuDetails.sku, this)
                // Entities made from an offered product carry the types 3 to 5.
                val isOffer = model.type >= PurchasesAdapterBinding.Subscriptions.viewType
                // Click analytics are sent only for non-offer items.
                if (!isOffer) {
                    analyticsEventProducer.events.value = AnalyticsEventTuple(
                        AnalyticsPayloadEvent.EventPayload(
                            action = EventAction.ACTION_CLICK,
                            label = "offer_banner_purchase",
                            context = if (tariff.isFreeTrialEnabled) {
                                EventContext.TRY
                            } else {
                                EventContext.BUY
                            }
                        ),
                        pageTag = SettingsPurchasesFragment.TAG
                    )
                }
                // If the clicked id is not among the loaded offers, a default Product is passed to
                // the purchase screen.
                val product = products.find { productId == it.id } ?: Product()
                mainRouter.openPurchaseInit(
                    PurchaseProductInitState.Purchase(
                        title = model.title,
                        background = model.background,
                        products = arrayListOf(product)
                    )
                )
            }
            else -> when (model.type) {
                // Types 0, 1 and 2 open the subscription, rent and forever screens; any other
                // type, such as an offer, does nothing.
                0 ->
                    router.showSubscription(subscriptionId = productId, skuProductId = model.tariff.partnerSku)
                1 ->
                    router.showRentPurchase(model)
                2 ->
                    router.showForeverPurchases(purchaseId = productId)
            }
        }
    }

    /**
     * Dropping the listener here means a purchase result arriving after the dialog closes no
     * longer reaches this view model.
     */
    fun onDialogDismissed() {
        dialogResolver.dismiss()
        billingManager.removePurchaseListener(this)
    }

    fun refresh() {
        // The loading flag is set right away; later updates come from the IO coroutine and use
        // postValue.
        isLoading.value = true
        _netError.postValue(NetErrorEntity.DEFAULT)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Toggles are refreshed first, so both billing requests start only after this call
                // returns.
                unleashRepository.refreshToggles()

                // Both requests run at the same time; awaiting them one after the other still
                // waits for both.
                val purchasedAsync = async { billingRepository.getAlreadyPurchasedProducts() }
                val subscriptionAsync = async { billingRepository.getProducts(LicenseType.SUBSCRIPTION) }

                // handleError only reports the error; the result's data is still used below.
                val purchasedResult = purchasedAsync.await().also { it.handleError { errorEntity ->
                    _netError.postValue(NetErrorEntity(true, errorEntity))
                } }
                val subscriptionResult = subscriptionAsync.await().also { it.handleError { errorEntity ->
                    _netError.postValue(NetErrorEntity(true, errorEntity))
                } }

                // Owned products are split into three sections by license type.
                val subs = purchasedResult.data.filter { it.tariff.licenseType == LicenseType.SUBSCRIPTION }
                val rent = purchasedResult.data.filter { it.tariff.licenseType == LicenseType.RENT }
                val buy = purchasedResult.data.filter { it.tariff.licenseType == LicenseType.FOREVER }

                // Owned subscriptions come before offered ones in a single section, and only index
                // 0 gets the header flag. For example, with one owned and two offered, only the
                // owned entry is flagged.
                val list = (subs + subscriptionResult.data.results).mapIndexed { index, product ->
                    val isSubscriptionHeaderFirstElement = index == 0
                    val purchaseEntity = when (product) {
                        is Product -> PurchaseEntity.fromProduct(product, isSubscriptionHeaderFirstElement)
                        is ProductPurchaseData ->
                            PurchaseEntity.fromPurchaseData(product, isSubscriptionHeaderFirstElement, resReader)
                        else -> throw IllegalArgumentException("unknown purchase product! $product")
                    }
                    val tariff = purchaseEntity.tariff

                    // For a tariff with a free price, the description is replaced by a plural
                    // free-days text. For example, "P7D" gives 7 days, and an unparseable period
                    // falls back to zero days.
                    if (BillingManager.hasFreePrice(tariff)) {
                        val period = try {
                            Period.parse(tariff.skuDetails.freeTrialPeriod)
                        } catch (ex: Throwable) {
                            Period.ZERO
                        }
                        return@mapIndexed purchaseEntity.copy(
                            description = resReader.getQuantityString(
                                R.plurals.free_days_plural, period.days, period.days
                            )
                        )
                    }

                    purchaseEntity
                } + rent.mapIndexed { index, productPurchaseData ->
                    PurchaseEntity.fromPurchaseData(productPurchaseData, index == 0, resReader)
                } + buy.mapIndexed { index, productPurchaseData ->
                    PurchaseEntity.fromPurchaseData(productPurchaseData, index == 0, resReader)
                }

                // Offers are stored before the list is posted, so clicks on the new list can find
                // their products.
                products.addAll(subscriptionResult.data.results)
                purchases.postValue(list)
                isLoading.postValue(false)
            }
        }
    }

    companion object {
        /**
         * Each placeholder is flagged as the first element, so all three section headers show
         * before data loads.
         */
        private val defaultPurchases = listOf(
            PurchaseEntity.fromProduct(Product.EMPTY_SUBSCRIPTION, true),
            PurchaseEntity.fromProduct(Product.EMPTY_RENT, true),
            PurchaseEntity.fromProduct(Product.EMPTY_FOREVER, true)
        )
    }
}
