/*
 * Callback for a SKU's purchase outcome; extra flags default to false and null.
 */
package com.belroro.managers.billing

import java.util.Date

interface PurchaseListener {
    fun onPurchaseResult(
        sku: String,
        success: Boolean,
        cancelled: Boolean,
        fullPriceSuccess: Boolean = false,
        grantedTill: Date? = null
    )
}
