/*
 * Builds and connects a Play Billing client for the helper, using the helper as both the purchase
 * listener and the connection callback.
 */
package com.belroro.managers.billing

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import java.lang.ref.WeakReference

internal fun startBillingClient(
    helper: GoogleBillingClientHelper,
    activityRef: WeakReference<AppCompatActivity>?
) {
    // An existing client, or a missing or collected activity, makes this call do nothing.
    if (helper.billingClient == null && activityRef != null) {
        activityRef.get()?.let { activity ->
            val client = BillingClient.newBuilder(activity)
                .setListener(helper)
                .enablePendingPurchases()
                .build()
            client.startConnection(helper)
            helper.billingClient = client
        }
    }
}
