/*
 * Acts as one Billing that forwards every call to the implementation registered for the billing
 * type the resolver picks. The type is resolved lazily on first access and then stays fixed for
 * the life of this object, so later toggle changes do not affect this instance. Each call looks
 * the implementation up in the injected map again. A type with no entry in the map makes every
 * forwarded call throw IllegalArgumentException.
 */
package com.belroro.managers.billing

import com.belroro.repositories.models.PurchaseParams
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.SuitableProductData
import com.belroro.repositories.source.network.api.LicenseType
import com.android.billingclient.api.SkuDetails
import javax.inject.Inject

/**
 * The resolver is used only inside the lazy initializer of billingType, so resolveBillingStrategy
 * runs at most once per instance.
 */
class BillingStrategy @Inject constructor(
    billingStrategyResolver: BillingStrategyResolver,
    private val billingStrategies: Map<BillingType, BillingWithPurchaseListener>
) : BillingWithPurchaseListener {

    override fun getTitleRes(): Int = resolveBilling(billingType).getTitleRes()

    override fun getDescriptionRes(): Int = resolveBilling(billingType).getDescriptionRes()

    override fun isTrialAvailable(): Boolean = resolveBilling(billingType).isTrialAvailable()

    override fun getButtonTextRes(): Int = resolveBilling(billingType).getButtonTextRes()

    override suspend fun loadProducts(productData: SuitableProductData): SuitableProductData =
        resolveBilling(billingType).loadProducts(productData)

    override suspend fun requestLicense(licenseType: LicenseType, variant: Slice<Product>): Slice<Product> =
        resolveBilling(billingType).requestLicense(licenseType, variant)

    override suspend fun launchPurchase(skuDetails: SkuDetails, purchaseParams: PurchaseParams): Boolean? =
        resolveBilling(billingType).launchPurchase(skuDetails, purchaseParams)

    /**
     * Listeners reach only the implementation for the current type; implementations registered for
     * other types never receive them.
     */
    override fun setPurchaseListeners(purchaseListeners: Map<String, List<PurchaseListener>>?) {
        resolveBilling(billingType).setPurchaseListeners(purchaseListeners)
    }

    /**
     * Тип биллинга, лениво определяемый резолвером
     */
    val billingType: BillingType by lazy(
        billingStrategyResolver::resolveBillingStrategy
    )

    /**
     * Возврат подходящего биллинга в зависимости от типа
     */
    private fun resolveBilling(type: BillingType) =
        billingStrategies[type] ?: throw IllegalArgumentException("unknown type of Billing ${type.name}")
}
