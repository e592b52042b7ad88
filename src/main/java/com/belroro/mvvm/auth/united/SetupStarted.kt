/*
 * Loads subscription products, hides loading, then stores the selected product for the purchase
 * step.
 */
package com.belroro.mvvm.auth.united

import com.belroro.repositories.models.Product
import com.belroro.repositories.source.network.api.LicenseType

suspend fun UnitedAuthViewModel.setupStarted() {
    val products = billingRepository.getProducts(LicenseType.SUBSCRIPTION)
    dialogResolver.hideLoading()

    // The first product with id 4 wins if ids repeat. With no match, Product.EMPTY is used.
    val selected = products.data.results.firstOrNull { p -> p.id == 4L }
        ?: Product.EMPTY

    selectedProduct.value = selected
}
