/*
 * Wraps the view model's purchase-screen opening as a suspend callable.
 */
package com.belroro.mvvm.auth.united

internal class PurchaseScreenAction(
    private val viewModel: UnitedAuthViewModel,
) {
    suspend operator fun invoke() {
        viewModel.openPurchaseScreen()
    }
}
