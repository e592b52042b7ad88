/*
 * Processes a batch of Play Billing purchase updates for GoogleBillingClientHelper. If a launch
 * was pending and no list came back, pending-purchase listeners are told on the main thread, and
 * the pending SKU is cleared in every case. Each purchased item is sent to the backend,
 * acknowledged or consumed by license type, tracked, and its access result passed to listeners.
 * Pending items start a timer, and any other state reports no access.
 */
package com.belroro.managers.billing

import com.belroro.extensions.checkCode
import com.belroro.repositories.models.PurchaseData
import com.belroro.repositories.source.network.api.LicenseType
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Timer

internal suspend fun GoogleBillingClientHelper.onPurchasesUpdatedBlock(
    purchases: List<Purchase>?, result: BillingResult
) {
    // Only a started launch (pendingSku set) that ends with no purchase list reaches the
    // pending-purchase listeners.
    if (purchases == null && pendingSku != null) {
        withContext(Dispatchers.Main) { notifyPendingPurchaseListeners(this@onPurchasesUpdatedBlock, result) }
    }
    // Cleared for every update, so one launch is reported to pending listeners at most once.
    pendingSku = null

    if (purchases == null) return

    for (purchase in purchases) {
        // Only a single-quantity purchase takes its SKU here; any other quantity gives null and
        // falls to the checks below.
        var sku: String? = when (purchase.quantity) {
            1 -> purchase.products.firstOrNull()
            else -> null
        }

        if (sku == null) {
            Sentry.captureMessage("GoogleBilling. purchase have more than one product $purchase")
            sku = purchase.products.first()
        }

        // A quantity-2 purchase passes both checks, so it is reported twice and keeps the first
        // product.
        if (purchase.quantity != 1) {
            Sentry.captureMessage("GoogleBilling. purchase have more than one product $purchase")
            sku = purchase.products.first()
        }
        val currentSku = sku

        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                // Stops a timer armed by an earlier PENDING update so it cannot fire after the
                // purchase completes.
                timer?.cancel()
                timer?.purge()

                // A failure anywhere in this block is only logged: acknowledge, consume and
                // tracking are skipped, but listeners are still notified below.
                runCatching {
                    val purchaseToken = purchase.purchaseToken
                    val apiResult = gmsBillingApi.setPurchaseData(
                        PurchaseData(
                            purchaseToken, currentSku, getLicenseTypeBySku(currentSku), innerSku
                        )
                    )
                    apiResult.checkCode(204)

                    when (getLicenseTypeBySku(currentSku)) {
                        LicenseType.SUBSCRIPTION -> {
                            if (!purchase.isAcknowledged) {
                                val acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(
                                        purchase.purchaseToken
                                    )

                                billingClient?.acknowledgePurchase(
                                    acknowledgePurchaseParams.build()
                                )
                            }
                        }

                        // Rentals are consumed so the same product can be bought again.
                        LicenseType.RENT -> {
                            val consumeParams =
                                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken)

                            billingClient?.consumePurchase(consumeParams.build())
                        }

                        else -> Unit
                    }

                    skuDetailsCache[currentSku]?.let {
                        billingUtils.trackPurchaseEvent(it, purchase.orderId ?: "", "googleplay")
                    }
                }.onFailure { Timber.e(it) }

                // Listeners are notified only after awaitAccessGranted returns.
                val hasAccess = scope.async { awaitAccessGranted() }.await()

                notifyListeners(currentSku, hasAccess, lastSyncDate)
            }

            Purchase.PurchaseState.PENDING -> {
                // The timer fires once after 120000 ms, that is two minutes.
                timer = Timer().also { it.schedule(PurchaseTimerTask(this, currentSku), 120000L) }
            }

            else -> notifyListeners(currentSku, false, null)
        }
    }
}
