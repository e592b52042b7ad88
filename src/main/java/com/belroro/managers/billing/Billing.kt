package com.belroro.managers.billing

import androidx.annotation.StringRes
import androidx.annotation.UiThread
import com.belroro.repositories.models.PurchaseParams
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.SuitableProductData
import com.belroro.repositories.source.network.api.LicenseType
import com.android.billingclient.api.SkuDetails

interface Billing {
    @StringRes
    fun getTitleRes(): Int

    @StringRes
    fun getDescriptionRes(): Int

    @StringRes
    fun getButtonTextRes(): Int

    fun isTrialAvailable(): Boolean

    suspend fun loadProducts(productData: SuitableProductData): SuitableProductData

    /** Keeps only the products of the slice that this billing can sell under licenseType. */
    suspend fun requestLicense(licenseType: LicenseType, slice: Slice<Product>): Slice<Product>

    /** Starts the purchase; the answer tells whether it could be started. */
    @UiThread
    suspend fun launchPurchase(skuDetails: SkuDetails, purchaseParams: PurchaseParams): Boolean?
}
