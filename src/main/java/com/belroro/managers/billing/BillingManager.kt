/*
 * Keeps purchase listeners grouped by sku and pushes the whole map to the billing strategy after
 * each addition. It also derives a payment provider code from the strategy's billing type, which
 * decides whether a product's tariffs can be bought here. The companion helpers check tariff
 * prices for a zero price including tax.
 */
package com.belroro.managers.billing

import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.TariffPrice

class BillingManager(
    val billingStrategy: BillingStrategy
) {
    @JvmField
    var listenersBySku: MutableMap<String, List<PurchaseListener>> = mutableMapOf()

    /**
     * Payture maps to the in-app payment code, and any other billing type maps to the Google Play
     * code; isAvailable compares each tariff's partnerCode against this value.
     */
    val paymentProvider: String
        get() = if (billingStrategy.billingType == BillingType.PAYTURE) {
            "android-inpay"
        } else {
            "googleplay"
        }

    fun addPurchaseListener(sku: String, purchaseListener: PurchaseListener) {
        // Copies the stored list, so the map always receives a fresh list, and a listener already
        // registered for this sku is not added a second time.
        val addedListeners = listenersBySku[sku]?.toMutableList() ?: mutableListOf()
        if (!addedListeners.contains(purchaseListener)) {
            addedListeners.add(purchaseListener)
        }
        listenersBySku[sku] = addedListeners
        billingStrategy.setPurchaseListeners(listenersBySku)
    }

    fun removePurchaseListener(purchaseListener: PurchaseListener) {
        // Builds a new map that drops the listener from every sku list holding it; other lists are
        // kept as they are, and a list that becomes empty stays under its key.
        val copy = mutableMapOf<String, List<PurchaseListener>>()
        listenersBySku.forEach {
            copy[it.key] = if (it.value.contains(purchaseListener)) {
                it.value.toMutableList().apply {
                    remove(purchaseListener)
                }
            } else {
                it.value
            }
        }
        listenersBySku = copy
    }

    /** A product can be bought here when one of its tariffs belongs to the current payment provider. */
    fun isAvailable(tariffs: List<ProductTariff>): Boolean = tariffs.any { it.partnerCode == paymentProvider }

    companion object {
        /**
         * True only when some price of the tariff is exactly zero including tax; a null tariff
         * gives false.
         */
        fun hasFreePrice(tariff: ProductTariff?): Boolean = tariff?.price?.any { it.inclTax == 0.0 } ?: false
        /**
         * Flattens the prices of all tariffs; with no prices at all the result is false, otherwise
         * it is true when any price is zero including tax.
         */
        fun hasFreePriceInTariffs(tariffs: List<ProductTariff>) = tariffs
            .map(ProductTariff::price)
            .flatten()
            .let { list ->
                if (list.isNotEmpty()) {
                    list.any { it.inclTax == 0.0 }
                } else {
                    false
                }
            }
    }
}
