package com.belroro.mvvm.purchase

import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductTariff

class PurchaseClickTask(
    private val viewModel: SuitableProductViewModel,
    private val tariff: ProductTariff,
    private val product: Product
) {

    suspend fun run() {
        with(viewModel) {
            // An unpurchased product with the same id supplies its first tariff's SKU, replacing
            // the clicked tariff's.
            val friendTariffInnerSku = products.filter { !it.isPurchased }.firstOrNull { it.id == product.id }?.tariffs?.firstOrNull()?.innerSku

            val tariffInnerSku = friendTariffInnerSku
                ?: tariff.innerSku

            val skuDetails = tariff.skuDetails.toSkuDetails(viewModel.moshi)
            val result = billingManager.client.purchase(skuDetails, tariffInnerSku)

            // A failed purchase marks the page FAIL only while billing is available.
            if (!result && billingManager.client.isBillingAvailable()) {
                pageState.value = SuitableProductState.FAIL
            }
        }
    }
}
