package com.belroro.repositories.billing

import com.belroro.repositories.models.Voucher
import com.belroro.repositories.source.network.api.LicenseType

/**
 * Every member returns Unit, so outcomes and failures are not passed back through return values.
 */
interface BillingRepository {
    suspend fun applyVoucher(voucher: Voucher)
    suspend fun getCurrentBasket()

    suspend fun fetchLicensePrice(licenseType: LicenseType)

    suspend fun clearBasket()

    suspend fun setAutoRenew(id: Long, autoRenew: Boolean)

    suspend fun applyCoupon(code: String)

    suspend fun deleteBasketLine(basketLineId: Long)

    suspend fun findProductByCode(couponCode: String)

    suspend fun removeBasketLine(basketLineId: Long)

    suspend fun getLicense(licenseId: Long)
    suspend fun getVouchers()

    /**
     * The element type is unchecked; any list is accepted.
     */
    suspend fun saveProducts(listOf: List<*>)

}
