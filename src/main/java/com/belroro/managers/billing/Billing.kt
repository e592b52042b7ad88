package com.belroro.managers.billing

import androidx.annotation.StringRes
import androidx.annotation.UiThread
import com.belroro.repositories.models.PurchaseParams
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.SuitableProductData
import com.belroro.repositories.source.network.api.LicenseType
import com.android.billingclient.api.SkuDetails

/**
 * Интерфейс, задающий контракт взаимодействия между поставщиком
 * биллинга и приложением
 */
interface Billing {
    /**
     * Screen texts are string resource ids supplied by each billing implementation.
     */
    @get:StringRes
    val titleRes: Int
    @get:StringRes
    val descriptionRes: Int

    val isTrialAvailable: Boolean

    @get:StringRes
    val buttonTextRes: Int

    /**
     * Results are typed Any?, so callers must check the concrete type each provider returns.
     */
    suspend fun loadProducts(productData: SuitableProductData): SuitableProductData?
    suspend fun requestLicense(licenseType: LicenseType, variant: Slice): Any?
    @UiThread
    suspend fun launchPurchase(skuDetails: SkuDetails, purchaseParams: PurchaseParams): Any?
}
