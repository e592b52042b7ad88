/*
 * Callback that receives the outcome of a purchase for one SKU; paymentPeriod may be null.
 */
package com.belroro.utils

import java.util.Date

interface PurchaseListener {

    fun onPurchaseResult(sku: String, isSuccess: Boolean, userCanceled: Boolean, isFullPrice: Boolean, paymentPeriod: Date?)

}
