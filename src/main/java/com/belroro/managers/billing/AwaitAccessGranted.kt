/*
 * Polls the billing API about once per second, for at most 61 checks, until the already-purchased
 * products include innerSku. On a match it stores that product's grantedTill in lastSyncDate. It
 * always clears innerSku, and returns true only if a match was found within the limit.
 */
package com.belroro.managers.billing

import com.belroro.extensions.getBodyOrThrow
import com.belroro.repositories.Result
import com.belroro.repositories.models.ProductPurchaseData
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun GoogleBillingClientHelper.awaitAccessGranted(): Boolean {
    var timeMs: Long = 0
    while (timeMs <= 60000) {
        val (status, error) = try {
            Result(billingApi.getAlreadyPurchasedProducts().getBodyOrThrow(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(emptyList<ProductPurchaseData>(), e)
        }
        // A failed request counts as not purchased, so polling continues instead of stopping.
        val purchased = status.takeUnless { error != null }?.any { it.tariff.innerSku == innerSku } ?: false
        if (purchased) {
            lastSyncDate = status.firstOrNull { it.tariff.innerSku == innerSku }?.grantedTill
            break
        } else {
            delay(1000)
            timeMs += 1000
        }
    }
    innerSku = null
    // After a timeout the counter is 61000, so this yields false. A break leaves it at 60000 or
    // less, so it yields true.
    return timeMs <= 60000;
}
