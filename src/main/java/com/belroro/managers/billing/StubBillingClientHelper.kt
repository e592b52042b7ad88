/*
 * Inert implementation of the purchase-helper contract that offers nothing to buy. It shares the
 * title, description and button resources with the site helper but ignores listeners, returns
 * empty product data and slices, offers no trial and refuses every purchase.
 */
package com.belroro.managers.billing

import com.belroro.R
import com.belroro.repositories.models.PurchaseParams
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.SuitableProductData
import com.belroro.repositories.source.network.api.LicenseType
import com.android.billingclient.api.SkuDetails

class StubBillingClientHelper : BillingWithPurchaseListener {
    override fun getTitleRes(): Int = R.string.feedback_dialog_open_payment_site_accordion_title

    override fun getDescriptionRes(): Int = R.string.feedback_dialog_open_payment_site_accordion_description

    override fun getButtonTextRes(): Int = R.string.res_purchase

    /**
     * Listeners are discarded, so no purchase result is ever reported.
     */
    override fun setPurchaseListeners(listenersBySku: Map<String, List<PurchaseListener>>?) {}

    override suspend fun loadProducts(suitableProducts: SuitableProductData): SuitableProductData {
        // Ignores the input and returns fresh, empty product data.
        return SuitableProductData()
    }

    override fun isTrialAvailable(): Boolean {
        return false
    }

    override suspend fun requestLicense(
        licenseType: LicenseType,
        slice: Slice<Product>,
    ): Slice<Product> {
        // The input slice is ignored and an empty slice is returned, whatever the license type.
        return Slice()
    }

    override suspend fun launchPurchase(details: SkuDetails, params: PurchaseParams): Boolean {
        // False signals that no purchase flow was started.
        return false
    }
}
