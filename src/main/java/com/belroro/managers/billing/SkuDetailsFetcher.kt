/*
 * Queries Play Billing for the given SKUs and type, stores each returned entry in the helper's
 * skuDetailsCache as SimpleSkuDetails, and returns the raw result.
 */
package com.belroro.managers.billing

import com.belroro.repositories.models.SimpleSkuDetails
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.querySkuDetails

internal suspend fun fetchSkuDetails(
    skus: List<String>,
    type: String,
    helper: GoogleBillingClientHelper
): SkuDetailsResult {
    val params = SkuDetailsParams.newBuilder()
        .setSkusList(skus)
        .setType(type)
        .build()

    // Without a client, this returns a default BillingResult and an empty list and caches nothing.
    val result = helper.billingClient?.querySkuDetails(params)
        ?: return SkuDetailsResult(BillingResult(), emptyList())

    // Cache the fetched details by SKU
    result.skuDetailsList?.forEach { details ->
        helper.skuDetailsCache[details.sku] = SimpleSkuDetails.fromDetails(details, helper.moshi)
    }

    return result
}
