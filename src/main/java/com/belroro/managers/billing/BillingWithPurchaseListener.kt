package com.belroro.managers.billing

/**
 * Keys of the listener map are skus; BillingManager passes its whole map on every add.
 */
interface BillingWithPurchaseListener : Billing {
    /**
     * Passes the purchase listeners, grouped by sku, to the billing
     */
    fun setPurchaseListeners(purchaseListeners: Map<String, List<PurchaseListener>>?)
}
