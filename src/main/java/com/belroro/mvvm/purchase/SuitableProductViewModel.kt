/*
 * Runs a purchase offer screen. It holds the texts, page state and product cards as observable
 * values, starts store purchases through the billing manager, and turns the billing answer into a
 * congratulations or failure page. A purchase starts in onActionClick or onPurchaseClickListener:
 * these save the current page state, switch to PROCEED, register this object as the purchase
 * listener for the SKU and launch the purchase, and onPurchaseResult then fills the texts by
 * license type. applyTariff or buildGroupedItems sets skuDetails, priceDigit and tariffDuration,
 * which onActionClick and the analytics event read. Back, close and congrats actions go through
 * checkPinCode and resolvePageState, which step back through the page states or close the screen.
 */
package com.belroro.mvvm.purchase

import android.annotation.SuppressLint
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.entity.NetErrorEntity
import com.belroro.managers.auth.AccountManager
import com.belroro.managers.billing.BillingManager
import com.belroro.managers.billing.PurchaseListener
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.events.EventManagerRepository
import com.belroro.repositories.models.AnalyticsPayloadEvent
import com.belroro.repositories.models.EventAction
import com.belroro.repositories.models.EventContext
import com.belroro.repositories.models.HboProductItem
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.PurchaseParams
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.repositories.models.TariffPrice
import com.belroro.repositories.models.VideoPurchasesDTO
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.AnalyticsEventProducer
import com.belroro.utils.AnalyticsEventTuple
import com.belroro.utils.AppLauncher
import com.belroro.utils.HboProductRefreshProducer
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.belroro.widget.headers.flow.AuthFlowItem
import com.belroro.widget.headers.flow.OnHeaderClickListener
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Implements PurchaseListener so that, once registered through addPurchaseListener, the billing
 * manager reports purchase outcomes to onPurchaseResult.
 */
class SuitableProductViewModel @Inject internal constructor(
    private val router: MainRouter,
    val settingsRouter: SettingsRouter,
    internal val billingManager: BillingManager,
    val resourceReader: ResourceReader,
    internal val moshi: Moshi,
    internal val dialogResolver: DialogResolver,
    val appLauncher: AppLauncher,
    internal val contentRepository: ContentRepository,
    private val billingRepository: BillingRepository,
    private val hboProductRefreshProducer: HboProductRefreshProducer,
    internal val playBackHelper: PlayBackHelper,
    private val analyticsEventProducer: AnalyticsEventProducer,
    internal val accountManager: AccountManager,
    internal val eventManagerRepository: EventManagerRepository,
) : BaseViewModel(), PurchaseListener {

    val headerText = MutableSafeLiveData("")
    val subtitleText = MutableSafeLiveData("")
    val footerText = MutableSafeLiveData("")
    val legalText = MutableSafeLiveData("")
    /**
     * Starts with four empty pairs so the feature list has four rows before real texts arrive.
     */
    val featureList = MutableSafeLiveData(placeholderPairs)

    /**
     * UNKNOWN falls into the else branch of resolvePageState, so going back from it closes the
     * screen.
     */
    val pageState = MutableSafeLiveData(SuitableProductState.UNKNOWN)
    val pageStyle = MutableSafeLiveData(OfferPageStyle.TARIFF_SINGLE)
    val headline = MutableSafeLiveData("")
    val descriptionText = MutableSafeLiveData("")
    val priceInfo = MutableSafeLiveData("")
    val periodText = MutableSafeLiveData("")
    val buttonText = MutableSafeLiveData(resourceReader.getString(2131952582))
    val productItems = MutableSafeLiveData<List<HboProductItem>>(emptyList())
    /**
     * Holds the same text resource that buildGroupedItems posts; buildFlatItems and the FOREVER
     * branch post a different one.
     */
    val infoText = MutableSafeLiveData(resourceReader.getString(2131952630))

    val selectedProduct = MutableSafeLiveData(Product.EMPTY)
    /**
     * Follows selectedProduct, which in this class only the multi-tariff subscription branch of
     * onPurchaseClickListener changes.
     */
    val backgroundUrl = selectedProduct.map { it.assets.hGoodsBackground }

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    internal var skuDetails = SimpleSkuDetails()
    /**
     * The product that onActionClick buys and that onPurchaseResult describes;
     * onPurchaseClickListener replaces it.
     */
    internal var product = Product.EMPTY
    internal var videoPurchases = VideoPurchasesDTO.EMPTY
    internal var products = listOf<Product>()
    private var productItemList = listOf<HboProductItem>()
    /**
     * The page state saved just before switching to PROCEED, so that leaving PROCEED returns to
     * it; if it is PROCEED itself, going back closes the screen instead.
     */
    private var pageStateBeforeProceed = SuitableProductState.UNKNOWN
    val errorLiveData = MutableSafeLiveData(NetErrorEntity.DEFAULT)
    /**
     * Clears the error, shows progress, then hides it again on the main thread from a coroutine.
     */
    val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() {
            errorLiveData.postValue(NetErrorEntity.DEFAULT)
            dialogResolver.showLoading()
            viewModelScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    dialogResolver.hideLoading()
                }
            }
        }
    }

    /**
     * Sent as the analytics value; it stays "0" until applyTariff or buildGroupedItems sets it.
     */
    internal var priceDigit: String = "0"
    internal var tariffDuration: String = ""

    /**
     * If the user cancelled, the page steps back first. A connected result then fills the congrats
     * texts. A result that is neither connected nor cancelled shows FAIL. A cancelled result that
     * is not connected only steps back. Every result ends by clearing the refresh event.
     */
    override fun onPurchaseResult(sku: String, connected: Boolean, canceledByUser: Boolean, freeTrial: Boolean, oeDate: Date?) {
        if (canceledByUser) {
            resolvePageState()
        }
        // The live billing has no connection state to check here: its listeners answer only once
        // it is connected, and a purchase it could not start answers null at launch.
        run {
            if (connected) {
                // Billing periods read like "P7D", so dropping "P" leaves "7D" for
                // calculateEndDate. With freeTrialPeriod "P7D" and freeTrial false, the result is
                // "7D". An empty trial period, or freeTrial true, uses subscriptionPeriod instead.
                val subscriptionPeriod: String =
                    if (skuDetails.freeTrialPeriod.isEmpty() || freeTrial) {
                        skuDetails.subscriptionPeriod
                    } else {
                        skuDetails.freeTrialPeriod
                    }.replace("P", "")
                when (product.getTariff().licenseType) {
                    LicenseType.SUBSCRIPTION -> {
                        headline.value = resourceReader.getString(2131952606, product.title)
                        descriptionText.value = ""
                        periodText.value = ""
                        val purchase = billingManager.billingStrategy
                        // A date from the billing is shown as is; without one, the end date is
                        // computed from today plus the period.
                        priceInfo.value = if (oeDate == null) resourceReader.getString(
                            purchase.getTitleRes(), calculateEndDate(subscriptionPeriod)
                        ) else resourceReader.getString(purchase.getTitleRes(), dateFormat.format(oeDate))
                        // Only replaces the button text when videoPurchases has no video id;
                        // otherwise the current text stays.
                        buttonText.value = if (videoPurchases.videoId == 0L) resourceReader.getString(
                            2131952583
                        ) else buttonText.value
                    }

                    LicenseType.RENT -> {
                        headline.value = resourceReader.getString(2131952603)
                        descriptionText.value = resourceReader.getString(2131952635, product.title)
                        // Takes the first price of the first tariff, or a default TariffPrice when
                        // the product has no tariffs or prices.
                        val price = product.tariffs.firstOrNull()?.price?.firstOrNull() ?: TariffPrice()
                        // For a deferred rent the quantity is periodDuration times 24, so
                        // periodDuration 2 picks the form for 48. The deferred access days are
                        // then appended.
                        periodText.value = if (product.getTariff().isDeferred) {
                            resourceReader.getQuantityString(
                                2131820576,
                                price.periodDuration * 24,
                                price.periodDuration * 24
                            ) + resourceReader.getString(
                                2131952600,
                                product.getTariff().deferredAccessDuration.days
                            )
                        } else {
                            resourceReader.getQuantityString(2131820575, price.periodDuration, price.periodDuration)
                        }
                        priceInfo.value = ""
                    }

                    else -> {
                        headline.value = resourceReader.getString(2131952601)
                        descriptionText.value = resourceReader.getString(2131952635, product.title)
                        periodText.value = ""
                        priceInfo.value = ""
                        Timber.d(product.toString())
                    }
                }
                // Moves the header selection from index 2 to the last of the four flow items.
                selectedFlowItem.value = flowItems[3]
                // Set last, after all congrats texts, so the page switches with its texts already
                // filled.
                pageState.value = SuitableProductState.CONGRATS
            } else if (!canceledByUser) {
                pageState.value = SuitableProductState.FAIL
            }
        }
        // Assigned after every result, whether success, failure or cancel.
        hboProductRefreshProducer.refreshEvent.value = null
    }


    /**
     * From OFFER_SECOND it rebuilds the grouped cards and returns to OFFER. From PROCEED it
     * restores the saved state or closes. From any other state it closes. Changes go through
     * postValue, so they are applied later on the main thread.
     */
    fun resolvePageState() {
        Timber.d("pageStateBeforeProceed = $pageStateBeforeProceed")
        when (pageState.value) {
            SuitableProductState.OFFER_SECOND -> {
                if (pageState.value == SuitableProductState.OFFER_SECOND) {
                    productItems.postValue(buildGroupedItems(products))
                } else {
                    productItems.postValue(buildFlatItems(products))
                }
                pageState.postValue(SuitableProductState.OFFER)
            }

            SuitableProductState.PROCEED -> {
                if (pageStateBeforeProceed != SuitableProductState.PROCEED) {
                    pageState.postValue(pageStateBeforeProceed)
                } else {
                    router.close()
                }
            }

            else -> router.close()
        }
    }

    /**
     * Removes the listener so results arriving after detach no longer reach this view model.
     */
    fun onDetach() {
        dialogResolver.hideLoading()
        billingManager.removePurchaseListener(this)
    }

    /**
     * Returns false at once; the step back happens later, after checkPinCode runs its action.
     */
    fun onBackPress(): Boolean {
        viewModelScope.launch(Dispatchers.Main) {
            checkPinCode { resolvePageState() }
        }
        return false
    }

    // Shows progress and runs the action once the PIN check has passed.
    internal suspend fun checkPinCode(onSuccess: () -> Unit) {
        // The action runs in a coroutine on the main thread after this function has returned, so
        // callers cannot rely on it having happened when the call ends.
        dialogResolver.showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                dialogResolver.hideLoading()
                onSuccess()
            }
        }
    }

    /**
     * Analytics is sent only for a subscription bought from the OFFER page. Empty skuDetails goes
     * straight to FAIL without starting a purchase.
     */
    fun onActionClick() {
        if (pageState.value == SuitableProductState.OFFER && product.getTariff().licenseType == LicenseType.SUBSCRIPTION) {
            sendAnalyticsEvent()
        }
        if (skuDetails != SimpleSkuDetails.EMPTY) {
            pageStateBeforeProceed = pageState.value
            pageState.value = SuitableProductState.PROCEED
            // The listener is registered before the launch so the result of this purchase reaches
            // onPurchaseResult.
            billingManager.addPurchaseListener(skuDetails.productId, this)
            viewModelScope.launch(Dispatchers.Main) {
                // The tariff's innerSku travels with the store SKU in the purchase parameters.
                val purchased = billingManager.billingStrategy.launchPurchase(skuDetails.toSkuDetails(moshi), PurchaseParams(product.getTariff().innerSku))
                // A null result (no billing answered) leaves the state unchanged.
                if (purchased == false) {
                    pageState.postValue(SuitableProductState.FAIL)
                }
            }
            // Returns early so the FAIL below applies only when no SKU details were set.
            return
        }
        pageState.value = SuitableProductState.FAIL
    }

    /**
     * Leaves the screen after the PIN step.
     */
    fun onNeutralCongratsClick() {
        viewModelScope.launch(Dispatchers.Main) {
            checkPinCode { close() }
        }
    }

    /**
     * Runs the force refresh after the PIN step.
     */
    fun onPositiveCongratsClick() {
        viewModelScope.launch(Dispatchers.Main) {
            checkPinCode { onForceRefresh.onForceRefresh() }
        }
    }

    /**
     * Without alternatives it buys this product's tariff at once, like onActionClick, but uses the
     * tariff's own SKU details rather than the skuDetails field. With alternatives it only changes
     * which offers are shown.
     */
    fun onPurchaseClickListener(product: Product, showAlternatives: Boolean) {
        val tariff = product.getTariff()
        if (!showAlternatives) {
            pageStateBeforeProceed = pageState.value
            pageState.value = SuitableProductState.PROCEED
            this.product = product
            if (tariff.licenseType == LicenseType.SUBSCRIPTION) {
                // The event carries the priceDigit and tariffDuration set earlier, not values
                // taken from this tariff.
                sendAnalyticsEvent()
            }
            billingManager.addPurchaseListener(tariff.skuDetails.productId, this)
            viewModelScope.launch(Dispatchers.Main) {
                val purchased = billingManager.billingStrategy.launchPurchase(tariff.skuDetails.toSkuDetails(moshi), PurchaseParams(tariff.innerSku))
                if (purchased == false) {
                    pageState.postValue(SuitableProductState.FAIL)
                }
            }
        } else {
            when (tariff.licenseType) {
                LicenseType.SUBSCRIPTION -> {
                    // Several subscription tariffs switch to the multi-subscription style on this
                    // product; a single tariff opens the second offer page instead.
                    if (product.tariffs.size > 1) {
                        this.product = product
                        selectedProduct.postValue(product)
                        pageStyle.postValue(OfferPageStyle.TARIFF_MULTUSUBS)
                    } else {
                        pageState.postValue(SuitableProductState.OFFER_SECOND)
                    }
                }

                LicenseType.FOREVER -> {
                    // The page switches at once with an empty list; the cards fill in when the IO
                    // load finishes.
                    pageState.postValue(SuitableProductState.OFFER_SECOND)
                    productItems.postValue(emptyList())
                    viewModelScope.launch(Dispatchers.IO) {
                        // Loads all known products by id, keeps only FOREVER ones sorted by id,
                        // and highlights each card.
                        val result = billingRepository.getAllProductsByIds(products.map { it.id.toString() })
                        val items = result.data.results
                            .filter { it.getTariff().licenseType == LicenseType.FOREVER }
                            .sortedBy { it.id }
                            .map { productItem(it).copy(isHighlighted = true) }
                        productItemList = items
                        productItems.postValue(items)
                        infoText.postValue(resourceReader.getString(2131952615))
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Hides progress before leaving so no loading dialog outlives the screen.
     */
    fun close() {
        dialogResolver.hideLoading()
        router.close()
    }

    /** The main router, for the helpers that open the bought content. */
    internal val mainRouter: MainRouter
        get() = router

    /** Hides the progress and leaves the screen, as [close] does. */
    fun closeScreen() = close()

    /**
     * Stores the tariff's SKU details for onActionClick and fills the header and subtitle. It also
     * sets the price and duration that analytics sends, choosing trial or regular values the same
     * way each time.
     */
    fun applyTariff(tariff: ProductTariff) {
        skuDetails = tariff.skuDetails
        headerText.value = if (isTrialAvailable(tariff)) resourceReader.getString(2131952599) else resourceReader.getString(2131952596)
        // The regex deletes runs of punctuation and symbols except the period, so the dots of the
        // dd.MM.yyyy date stay while a mark such as "!" or a bracket is removed.
        subtitleText.value = resourceReader.getString(
            billingManager.billingStrategy.getDescriptionRes(),
            calculateEndDate(
                (if (isTrialAvailable(tariff)) skuDetails.freeTrialPeriod else skuDetails.subscriptionPeriod)
                    .replace("P", "")
            )
        ).replace(Regex("[\\p{P}\\p{S}&&[^.]]+"), "")

        priceDigit = priceDigit(tariff, isTrialAvailable(tariff))
        tariffDuration = humanDuration(tariff, isTrialAvailable(tariff))
    }

    /**
     * Adds a period such as "7D", "2W", "1M" or "1Y" to today. Units are checked in the order D,
     * W, M, Y and only the first match is applied. A combined "1M15D" becomes "1M15" after
     * removing D, fails toInt, is logged, and today's date is returned. A period with no known
     * unit also yields today.
     */
    fun calculateEndDate(currentDate: String): String {
        val cal = Calendar.getInstance()
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.HOUR] = 0
        val item: String = currentDate
        try {
            if (item.contains("D")) {
                cal.add(Calendar.DATE, item.replace("D", "").toInt())
            } else if (item.contains("W")) {
                // Adding to WEEK_OF_MONTH moves the date by whole weeks, so "2W" adds 14 days.
                cal.add(Calendar.WEEK_OF_MONTH, item.replace("W", "").toInt())
            } else if (item.contains("M")) {
                cal.add(Calendar.MONTH, item.replace("M", "").toInt())
            } else if (item.contains("Y")) {
                cal.add(Calendar.YEAR, item.replace("Y", "").toInt())
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }

        // Only the day, month and year are formatted, so the zeroed time fields never appear in
        // the text.
        return dateFormat.format(cal.time)
    }

    /**
     * Sends a click event whose value is the stored price digit and whose category is the stored
     * human duration, tagged with the fragment name.
     */
    fun sendAnalyticsEvent() {
        analyticsEventProducer.events.value = AnalyticsEventTuple(
            AnalyticsPayloadEvent.EventPayload(
                action = EventAction.ACTION_CLICK,
                label = resourceReader.getString(2131951654),
                value = priceDigit,
                context = EventContext.ADVANTAGES,
                category = tariffDuration
            ),
            "SuitableProductFragment"
        )
    }

    /**
     * Groups products by license type and makes one card per group from its first product. A RENT
     * group with more than one product is dropped: for example SUB a, SUB b, RENT c, RENT d,
     * FOREVER e gives two cards, SUB from a and FOREVER from e. It also sets the analytics price
     * and duration from the first subscription, or from ProductTariff.EMPTY when there is none.
     */
    fun buildGroupedItems(items: List<Product>): ArrayList<HboProductItem> {
        infoText.postValue(resourceReader.getString(2131952630))
        val groupedMap = items.groupBy { it.getTariff().licenseType }
            .filter { !(it.key == LicenseType.RENT && it.value.size > 1) } // drops RENT groups with more than one offer
            .toSortedMap() // sorted by license type
        val itemList = arrayListOf<HboProductItem>()
        // One card stands for each license-type group: the first product's texts, marked as a group.
        groupedMap.entries.forEach {
            // Every group from groupBy holds at least one product, so first() has an element to
            // take.
            itemList += it.value.map { product ->
                HboProductItem(
                    title = product.bannerTitle,
                    description = product.bannerDescription,
                    product = product,
                    videoType = product.contentType,
                    licenseType = product.tariffs.firstOrNull()?.licenseType ?: LicenseType.UNKNOWN,
                    isPurchased = product.isPurchased
                )
            }.first().copy(licenseType = it.key, isGroupItem = true)
        }
        val tariff =
            (groupedMap[LicenseType.SUBSCRIPTION]?.firstOrNull()?.getTariff() ?: ProductTariff.EMPTY)
        tariffDuration = humanDuration(tariff, isTrialAvailable(tariff))
        priceDigit = priceDigit(tariff, isTrialAvailable(tariff))
        return itemList
    }

    /**
     * Makes one highlighted card per product in the given order and keeps the list in
     * productItemList.
     */
    fun buildFlatItems(items: List<Product>): ArrayList<HboProductItem> {
        infoText.postValue(resourceReader.getString(2131952615))
        return arrayListOf<HboProductItem>().apply {
            items.forEach {
                this += productItem(it).copy(isHighlighted = true)
            }
        }.also { productItemList = it }
    }

    // One card per product, as PurchaseProductViewModel.buildProductList builds it.
    private fun productItem(product: Product) = HboProductItem(
        title = product.title,
        description = product.description,
        licenseType = product.getTariff().licenseType,
        isPurchased = product.isPurchased,
        product = product,
    )

    // A trial is offered when the tariff has a free period and the billing gives trials.
    internal fun isTrialAvailable(tariff: ProductTariff) =
        tariff.isFreeTrialEnabled && billingManager.billingStrategy.isTrialAvailable()

    /**
     * Gives the trial price when a trial applies, else the regular price, as text for analytics.
     */
    internal fun priceDigit(tariff: ProductTariff, trial: Boolean) =
        (if (trial) tariff.trialPrice.priceInt else tariff.noTrialPriceInt).toString()

    /**
     * Gives the trial length text when a trial applies, else the tariff length, both read through
     * resourceReader.
     */
    internal fun humanDuration(tariff: ProductTariff, trial: Boolean) =
        if (trial) tariff.getHumanTrialDuration(resourceReader) else tariff.getHumanTariffDuration(resourceReader)

    //*********************************************Flow*******************************************************
    val progressVisible = MutableSafeLiveData(false)
    /**
     * Holds the four header icons; the selection starts at index 2 and moves to index 3 on
     * congrats.
     */
    val flowItemsLiveData = MutableSafeLiveData(flowItems)
    val selectedFlowItem = MutableSafeLiveData(flowItems[2])
    val purchaseFlag = MutableSafeLiveData(false)
    /**
     * Recomputed only when pageState changes. purchaseFlag and pageStyle are read at that moment,
     * so a change to either alone does not update visibility.
     */
    val _headerIsVisible = pageState.map {
        ((it == SuitableProductState.CONGRATS || it == SuitableProductState.OFFER) && purchaseFlag.value == true) || pageStyle.value == OfferPageStyle.TARIFF_MULTUSUBS
    }
    /**
     * Like the header flag, it reads pageStyle only when pageState changes.
     */
    val _isCloseVisible = pageState.map { it == SuitableProductState.OFFER && pageStyle.value == OfferPageStyle.TARIFF_MULTUSUBS }
    /**
     * Close goes through resolvePageState without the PIN step that back press uses; back click
     * does nothing.
     */
    val onHeaderClickListener = object : OnHeaderClickListener {
        override fun onCloseClick() {
            viewModelScope.launch(Dispatchers.Main) {
                resolvePageState()
            }
        }

        override fun onBackClick() {}
    }


    companion object {
        /**
         * One formatter is shared by every instance, with the locale taken when the class first
         * loads.
         */
        @SuppressLint("ConstantLocale")
        private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        private val placeholderPairs = listOf(
            Pair("", ""), Pair("", ""), Pair("", ""), Pair("", "")
        )

        /**
         * The order matters: the code selects these icons by index 2 and index 3.
         */
        val flowItems = listOf(
            AuthFlowItem(R.drawable.ic_icon_epg),
            AuthFlowItem(R.drawable.ic_icon_catalog),
            AuthFlowItem(R.drawable.ic_icon_search),
            AuthFlowItem(R.drawable.ic_icon_action_cabinet)
        )
    }

}
