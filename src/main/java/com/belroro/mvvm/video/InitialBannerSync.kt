/*
 * Clears the product list, then refills it on the IO dispatcher from the product groups read
 * before the coroutine is launched.
 */
package com.belroro.mvvm.video

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitialBannerSync(private val model: VideoInfoViewModel) {

    fun run() {
        model.hboProducts.value = emptyList()
        val productGroups = model.productGroups
        model.scope.launch(Dispatchers.IO) {
            model.syncHboProductBanner(productGroups)
        }
    }
}
