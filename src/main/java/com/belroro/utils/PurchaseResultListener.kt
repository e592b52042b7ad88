/*
 * Waits for one billing result for a video purchase and, only when it succeeds for the expected
 * SKU, starts playback of that purchased video.
 */
package com.belroro.utils

import com.belroro.entity.PlayBackEntity
import com.belroro.managers.billing.PurchaseListener
import com.belroro.repositories.models.VideoPurchasesDTO
import java.util.Date

// ====================== Purchase Result Listener ======================
class PurchaseResultListener(
    private val helper: PlayBackHelper,
    private val expectedSku: String,
    private val purchase: VideoPurchasesDTO,
    private val callback: (PlayBackEntity?) -> Unit

) : PurchaseListener {
    override fun onPurchaseResult(
        sku: String,
        success: Boolean,
        pending: Boolean,
        shouldBeConsumed: Boolean,
        purchaseDate: Date?
    ) {
        // Unregisters itself before checking the result, so it reacts to a single result whatever
        // its outcome.
        helper.billingManager.removePurchaseListener(this)
        // Failed results and results for another SKU end here without ever calling the callback.
        if (sku == expectedSku && success) {
            helper.playEntity(
                purchase.videoType,
                purchase.videoId,
                purchase.catalogueType,
                callback = callback
            )
        }
    }
}
