/*
 * TimerTask that calls notifyListenersForSku for its SKU when it runs.
 */
package com.belroro.managers.billing

import java.util.TimerTask
import kotlinx.coroutines.launch

internal class PurchaseTimerTask(
    private val helper: GoogleBillingClientHelper,
    private val sku: String
) : TimerTask() {
    override fun run() {
        // run cannot suspend, so the call is launched on the helper's scope.
        helper.scope.launch {
            notifyListenersForSku(helper, sku)
        }
    }
}
