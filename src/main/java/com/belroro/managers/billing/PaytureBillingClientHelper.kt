/*
 * Handles purchases through a Payture flow. Product lists and license filtering come from
 * BillingUtils. launchPurchase remembers the SKU, starts collecting PaytureOrderState values from
 * paytureOrderConsumer, and opens the purchase screen through the router. Each collected state is
 * tracked as a purchase event if it succeeded. It is then sent to every registered listener on the
 * main thread, after which collection is cancelled. launchPurchase must run before any state
 * arrives, because the collector reads currentSku.
 */
package com.belroro.managers.billing

import com.belroro.R

import kotlinx.coroutines.flow.filterIsInstance
import com.belroro.repositories.models.PurchaseParams
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.SuitableProductData
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.router.MainRouter
import com.belroro.utils.events.PaytureOrderConsumer
import com.android.billingclient.api.SkuDetails
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PaytureBillingClientHelper(
    val moshi: Moshi,
    private val mainRouter: MainRouter,
    private val paytureOrderConsumer: PaytureOrderConsumer,
    private val billingUtils: BillingUtils
) : BillingWithPurchaseListener {

    override fun getTitleRes(): Int = 2131887312
    override fun getDescriptionRes(): Int = R.string.payture_form_subscription_conditions
    override fun getButtonTextRes(): Int = 2131887311
    override fun isTrialAvailable(): Boolean = true
    /**
     * Set by launchPurchase and read by paymentCollector. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentSku: SkuDetails

    private var listeners: Map<String, List<PurchaseListener>>? = null
    /**
     * The scope is built with the initial SupervisorJob. launchPurchase later replaces this field
     * with the collecting job, so job.cancel() stops only the collection and leaves the scope
     * alive.
     */
    private var job: Job = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.IO + job)

    override fun setPurchaseListeners(listeners: Map<String, List<PurchaseListener>>?) {
        this.listeners = listeners
    }

    override suspend fun loadProducts(data: SuitableProductData): SuitableProductData =
        BillingUtils.applyTariffSkuDetails(data)

    override suspend fun requestLicense(type: LicenseType, slice: Slice<Product>): Slice<Product> {
        val suitable = BillingUtils.filterProductsByLicenseType(slice.results, type)
        // The count is reset to the filtered size. For example, 5 results with 2 matching the
        // license type give count 2.
        return slice.copy(count = suitable.size.toLong(), results = suitable)
    }

    override suspend fun launchPurchase(sku: SkuDetails, params: PurchaseParams): Boolean? {
        // Only PaytureOrderState emissions reach paymentCollector. Each call starts a new
        // collection in scope.
        job = paytureOrderConsumer.paytureOrderFlow.filterIsInstance<PaytureOrderState>().onEach(::paymentCollector).launchIn(scope)

        currentSku = sku

        // Starts from the SKU's own details, then overrides three fields from the purchase params.
        // productId is stored as a string.
        val simpleSku = SimpleSkuDetails.fromDetails(sku, moshi).copy(
            upgradeToFullCost = params.upgradeToFullCost,
            flexibleTrialState = params.flexibleTrialState,
            productId = params.productId.toString(),
        )
        mainRouter.openPurchaseSku(simpleSku)
        // Returns right away. The actual outcome reaches callers later through the purchase
        // listeners.
        return true
    }

    private fun paymentCollector(orderStatus: PaytureOrderState) {
        // Only the two success statuses are tracked as purchases.
        if (orderStatus.status == OrderStatus.SUCCESS || orderStatus.status == OrderStatus.SUCCESS_FULL_PRICE) {
            billingUtils.trackPurchaseEvent(
                skuDetails = SimpleSkuDetails.fromDetails(currentSku, moshi),
                orderId = orderStatus.id,
                partner = orderStatus.partner,
            )
        }
        // Listener lists from every key are merged into one. A null map means no listener is
        // called and job is never cancelled here.
        listeners?.values?.toList()?.flatten()
            ?.forEach {
                // Each listener gets its own coroutine on the main dispatcher.
                scope.launch(Dispatchers.Main) {
                    val sku: String = this@PaytureBillingClientHelper.currentSku.sku
                    // PENDING, FAIL and UNKNOWN report neither success nor cancellation.
                    // SUCCESS_FULL_PRICE reports both success and fullPriceSuccess.
                    val success =
                        orderStatus.status == OrderStatus.SUCCESS || orderStatus.status == OrderStatus.SUCCESS_FULL_PRICE
                    val canceled = orderStatus.status == OrderStatus.CANCELLED
                    val fullPriceSuccess = orderStatus.status == OrderStatus.SUCCESS_FULL_PRICE

                    it.onPurchaseResult(
                        sku = sku,
                        success = success,
                        cancelled = canceled,
                        fullPriceSuccess = fullPriceSuccess
                    )
                    // Stop collecting order states once a result has been delivered
                    job.cancel()
                }
            }
    }
}
