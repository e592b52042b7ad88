/*
 * Implements the purchase-helper contract by sending the user to login instead of starting an
 * in-app billing flow, then reports payment-site order results to registered listeners.
 * launchPurchase records the chosen SKU details, and the collector started in init uses that SKU
 * to find whom to notify each time an order status arrives. Listeners must be set through
 * setPurchaseListeners before an order event comes in, or the event reaches no one. Product slices
 * are narrowed to one license type before they are returned.
 */
package com.belroro.managers.billing

import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.repositories.models.PurchaseParams
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.SuitableProductData
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.router.MainRouter
import com.belroro.utils.events.PaymentSiteOrderConsumer
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SiteBillingClientHelper(
    private val router: MainRouter,
    private val billingUtils: BillingUtils,
    private val orderConsumer: PaymentSiteOrderConsumer,
    private val dialogResolver: DialogResolver,
) : BillingWithPurchaseListener {
    /**
     * Purchase listeners keyed by SKU string; null until setPurchaseListeners is called.
     */
    private var listenersBySku  : Map<String, List<PurchaseListener>>? = null
    /**
     * Replaced on each launchPurchase, so every later order event is attributed to the most
     * recently selected SKU.
     */
    private var selectedSku     : SkuDetails = SimpleSkuDetails.emptySku

    init {
        // The collector runs on the main dispatcher, so listener callbacks are delivered on the
        // main thread.
        val coroutineScope =
            CoroutineScope(Dispatchers.Main + SupervisorJob())

        // Each order event from the payment site is reported, with its status, to the listeners of the
        // selected SKU.
        orderConsumer.paymentSiteOrderFlow.onEach {
            // A null map or a SKU with no entry drops the event; any status other than SUCCESS or
            // CANCELLED reports both flags as false.
            listenersBySku?.get(selectedSku.sku)?.forEach { purchaseListener ->
                purchaseListener.onPurchaseResult(
                    sku = selectedSku.sku,
                    success = it == OrderStatus.SUCCESS,
                    cancelled = it == OrderStatus.CANCELLED
                )
            }
        }.launchIn(coroutineScope)
    }

    override fun getTitleRes(): Int = R.string.feedback_dialog_open_payment_site_accordion_title

    override fun getDescriptionRes(): Int = R.string.feedback_dialog_open_payment_site_accordion_description

    override fun getButtonTextRes(): Int = R.string.res_purchase

    override fun setPurchaseListeners(listenersBySku: Map<String, List<PurchaseListener>>?) {
        this.listenersBySku = listenersBySku
    }

    override suspend fun loadProducts(suitableProducts: SuitableProductData): SuitableProductData {
        // Uses the companion-level BillingUtils, not the injected instance.
        return BillingUtils.applyTariffSkuDetails(suitableProducts)
    }

    override fun isTrialAvailable(): Boolean {
        return true
    }

    override suspend fun requestLicense(
        licenseType: LicenseType,
        slice: Slice<Product>,
    ): Slice<Product> {
        val filteredProducts = BillingUtils.filterProductsByLicenseType(
            results = slice.results,
            type = licenseType,
        )
        // Count is rewritten to match the filtered list, e.g. 5 results with 2 of the requested
        // type give count 2.
        return slice.copy(
            count = filteredProducts.size.toLong(),
            results = filteredProducts,
        )
    }

    override suspend fun launchPurchase(details: SkuDetails, params: PurchaseParams): Boolean {
        // Stored before navigating so that order events arriving after login are matched to this
        // SKU.
        selectedSku = details
        dialogResolver.reset()
        router.openLogin()
        // True means only that login was opened; the purchase outcome arrives later through the
        // order flow.
        return true
    }
}
