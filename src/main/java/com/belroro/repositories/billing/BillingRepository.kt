/*
 * Declares the suspend contract for billing: tariff prices and product catalogs, purchase lookups,
 * upgrades and vouchers, payment options and special offers. Every method wraps its model in the
 * same Result type the other repositories use, so callers handle success and failure in one way.
 */
package com.belroro.repositories.billing

import com.belroro.repositories.Result
import com.belroro.repositories.models.HboActivation
import com.belroro.repositories.models.Order
import com.belroro.repositories.models.PaytureOptions
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductPurchaseData
import com.belroro.repositories.models.ProductSpecialOffer
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.SuitableProductData
import com.belroro.repositories.models.Voucher
import com.belroro.repositories.source.network.api.LicenseType

interface BillingRepository {
    suspend fun getTariffPrice(coupon: String): Result<ProductTariff>
    suspend fun getProducts(type: LicenseType): Result<Slice<Product>>
    suspend fun getHboActivation(): Result<HboActivation>
    suspend fun getSuitableProducts(code: String): Result<SuitableProductData>
    /**
     * The purchase id here and the access id below are separate keys, but both resolve to
     * ProductPurchaseData.
     */
    suspend fun getProductByPurchaseId(purchaseId: Long): Result<ProductPurchaseData>
    suspend fun getProductByAccessId(accessId: Long): Result<ProductPurchaseData>
    suspend fun upgradeToFullCost(productId: Long, autoRenew: Boolean): Result<Order>
    /**
     * Ids are strings here, unlike the Long ids elsewhere, and the result type matches the
     * code-based lookup above.
     */
    suspend fun getAllProductsByIds(ids: List<String>): Result<SuitableProductData>
    suspend fun getOptions(): Result<PaytureOptions>
    /**
     * Result<Unit> carries only success or an error, with no payload.
     */
    suspend fun applyVoucher(voucher: Voucher): Result<Unit>
    suspend fun getProductByTariff(tariffId: Long): Result<Product>
    suspend fun getAlreadyPurchasedProducts(): Result<List<ProductPurchaseData>>
    /**
     * Extra query values travel with the slug as string pairs.
     */
    suspend fun getSpecialOffer(slug: String, params: Map<String, String>): Result<ProductSpecialOffer>
}
