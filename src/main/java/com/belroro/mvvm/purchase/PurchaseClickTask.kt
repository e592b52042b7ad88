/*
 * Starts a billing purchase for a clicked tariff. It picks the inner SKU, parses the tariff's
 * stored SKU details with the view model's Moshi instance, and launches the purchase through the
 * billing strategy.
 */
package com.belroro.mvvm.purchase

import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.PurchaseParams

class PurchaseClickTask(
    private val viewModel: SuitableProductViewModel,
    private val tariff: ProductTariff,
    private val product: Product
) {

    suspend fun run() {
        with(viewModel) {
            // An unpurchased product with the same id in the list supplies its first tariff's
            // inner SKU. If there is none, the clicked tariff's SKU is used.
            val friendTariffInnerSku = products.filter { !it.isPurchased }.firstOrNull { it.id == product.id }?.tariffs?.firstOrNull()?.innerSku

            val tariffInnerSku = friendTariffInnerSku
                ?: tariff.innerSku

            val skuDetails = tariff.skuDetails.toSkuDetails(viewModel.moshi)
            val result = billingManager.billingStrategy.launchPurchase(skuDetails, PurchaseParams(tariffInnerSku))

            // A failed purchase marks the page FAIL; a null result (no billing answered) leaves it.
            if (result == false) {
                // Only an explicit false from the billing strategy marks the page as failed.
                pageState.value = SuitableProductState.FAIL
            }
        }
    }
}
