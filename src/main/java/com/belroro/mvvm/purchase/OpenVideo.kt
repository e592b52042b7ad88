/*
 * Fetches video info for the current billing product and passes it to openVideoResult on the main
 * dispatcher; on an error it hides the loader and posts a server error instead.
 */
package com.belroro.mvvm.purchase

import com.belroro.entity.NetErrorEntity
import com.belroro.repositories.NetErrorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SuitableProductViewModel.openVideo() {
    val result = contentRepository.getVideoInfoByBillingProductId(productId = product.id)
    if (result.hasError()) {
        dialogResolver.hideLoading()
        errorLiveData.value = NetErrorEntity(true, NetErrorType.SERVER)
    } else {
        withContext(Dispatchers.Main) {
            openVideoResult(result)
        }
    }
}
