/*
 * Handles the positive answer. It starts watching on the IO dispatcher unless the product is a
 * subscription and no video id is set; in that case it closes the screen.
 */
package com.belroro.mvvm.purchase

import androidx.lifecycle.viewModelScope
import com.belroro.repositories.source.network.api.LicenseType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PositiveCongratsAction(private val viewModel: SuitableProductViewModel) : () -> Unit {

    override fun invoke() {
        with(viewModel) {
            // Only the first tariff counts. With no tariffs the license type is null, which is not
            // SUBSCRIPTION, so watching starts.
            val tariff = product.tariffs.firstOrNull()

            // Without a video a subscription purchase just closes the screen
            if (videoPurchases.videoId != 0L || tariff?.licenseType != LicenseType.SUBSCRIPTION) {
                viewModelScope.launch(Dispatchers.IO) {
                    startWatching()
                }
            } else {
                closeScreen()
            }
        }
    }
}
