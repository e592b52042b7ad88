/*
 * Starts playback of the purchased content, then closes the purchase screen. The type and id come
 * from videoPurchases when its videoId is non-zero, otherwise from the product and the first
 * fetched content id. The result from playBackHelper opens the playback screen. A fetch error
 * instead hides the loader and posts a server error, leaving the screen open.
 */
package com.belroro.mvvm.purchase

import com.belroro.entity.NetErrorEntity
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SuitableProductViewModel.startWatching() {
    dialogResolver.showLoading()
    val videoType = if (videoPurchases.videoId != 0L) {
        videoPurchases.videoType
    } else {
        product.contentType
    }
    val retResult = contentRepository.getVideoInfoByBillingProductId(productId = product.id)
    if (retResult.hasError()) {
        dialogResolver.hideLoading()
        errorLiveData.value = NetErrorEntity(true, NetErrorType.SERVER)
    } else {
        withContext(Dispatchers.Main) {
            val videoId = if (videoPurchases.videoId != 0L) {
                videoPurchases.videoId
            } else {
                //TODO если больше 1
                retResult.data.content.firstOrNull()
            }

            // An empty content list gives null here, so nothing plays but the screen still closes.
            videoId?.let {
                // Episodes keep their stored catalogue type; other videos derive it from
                // videoType.
                val catalogueType = if (videoPurchases.videoType == VideoType.EPISODE) {
                    videoPurchases.catalogueType
                } else {
                    CatalogueType.fromVideoType(videoType)
                }
                // The product ids go with the request, as the offered products' ids did.
                playBackHelper.playEntity(
                    videoType = videoType,
                    videoId = videoId,
                    catalogueType = catalogueType,
                    productIds = products.map { it.id }
                ) { out ->
                    out?.let { playBackHelper.mainRouter.openPlayback(it) }
                }
            }
            closeScreen()
        }
    }
}
