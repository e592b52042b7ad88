/*
 * Sends a purchase analytics event built from sku details and the current account snapshot. It
 * also turns backend products into SimpleSkuDetails, one per tariff. The companion functions copy
 * products and tariffs immutably and attach details computed by buildSkuDetails.
 * filterProductsByLicenseType then keeps products by the license type of their first tariff, while
 * applyTariffSkuDetails first puts the first product's tariffs back onto matching products.
 */
package com.belroro.managers.billing

import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.models.AccountData
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.PurchaseType
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.repositories.models.SuitableProductData
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.utils.EventTracker
import com.android.billingclient.api.BillingClient
import java.util.Date

/**
 * Each PurchaseType handled in trackPurchaseEvent maps to exactly one of these event names.
 */
private const val EVENT_SUBSCRIBE = "af_subscribe"
private const val EVENT_SUBSCRIBE_PAYTURE = "af_subscribe_payture"
private const val EVENT_TRIAL_SUBSCRIBE = "af_trial_subscribe"
private const val EVENT_TRIAL_SUBSCRIBE_PAYTURE = "af_trial_subscribe_payture"
private const val EVENT_PURCHASE = "af_purchase"
private const val EVENT_PURCHASE_PAYTURE = "af_purchase_payture"
private const val EVENT_PURCHASE_UNDEFINED = "af_purchase_undefined"

class BillingUtils(
    private val eventTracker: EventTracker,
    private val accountManager: AccountManager
) {
    /**
     * The revenue sent is the sku's clearPriceDigit, the quantity is always "1", and the content
     * id is productId turned into a string.
     */
    fun trackPurchaseEvent(skuDetails: SimpleSkuDetails, orderId: String, partner: String) {
        val contentId = skuDetails.productId
        val currency = skuDetails.priceCurrencyCode
        val price = skuDetails.clearPriceDigit
        val subscription = skuDetails.purchaseType

        // The account state must currently hold AccountData, otherwise this cast throws
        // ClassCastException and no event is sent.
        val accountDataSnapshot = accountManager.accountDataState.value as AccountData
        // The when has no else branch and is used as a value, so any new PurchaseType must get an
        // event name here before the code compiles.
        val event = when (subscription) {
            PurchaseType.TRIAL_SUBSCRIPTION -> EVENT_TRIAL_SUBSCRIBE
            PurchaseType.SUBSCRIPTION -> EVENT_SUBSCRIBE
            PurchaseType.SINGLE_PURCHASE -> EVENT_PURCHASE
            PurchaseType.TRIAL_SUBSCRIPTION_PAYTURE -> EVENT_TRIAL_SUBSCRIBE_PAYTURE
            PurchaseType.SUBSCRIPTION_PAYTURE -> EVENT_SUBSCRIBE_PAYTURE
            PurchaseType.SINGLE_PURCHASE_PAYTURE -> EVENT_PURCHASE_PAYTURE
            PurchaseType.UNDEFINED -> EVENT_PURCHASE_UNDEFINED
        }

        // The timestamp is formatted with the shared EventTracker.SDF at the moment this call
        // runs.
        eventTracker.trackEvent(
            event,
            mapOf(
                "email" to accountDataSnapshot.emailMd5,
                "phone" to accountDataSnapshot.phoneMd5,
                "yandexID" to accountDataSnapshot.yaUrl,
                "GoogleID" to accountDataSnapshot.gpUrl,
                "af_currency" to currency,
                "af_revenue" to price,
                "af_content_id" to contentId.toString(),
                "af_quantity" to "1",
                "order_id" to orderId,
                "partner" to partner,
                "timestamp" to EventTracker.SDF.format(Date())
            )
        )
    }

    companion object {
        /**
         * Fills in sku details for every tariff and keeps the products
         * whose first tariff has the given license type
         */
        fun filterProductsByLicenseType(results: List<Product>, type: LicenseType): List<Product> =
            results.map { product ->
                product.copy(
                    tariffs = product.tariffs.map { tariff ->
                        tariff.copy(
                            skuDetails = buildSkuDetails(product, tariff)
                        )
                    }
                )
            }.filter { it.tariffs.firstOrNull()?.licenseType == type }

        /**
         * Takes the tariffs of the first product and sets them back on every product with the same
         * id. It then builds sku details for all tariffs of all products. For example, with
         * results A(id 1) and B(id 2), only A is matched, B keeps its own tariffs, and both get
         * details. An empty results list makes first() throw NoSuchElementException.
         */
        fun applyTariffSkuDetails(result: SuitableProductData): SuitableProductData {
            val currentProduct = listOf(result.results.first())
            val cachedProductsTariffs: Map<Long, List<ProductTariff>> =
                currentProduct.associate { it.id to it.tariffs }

            result.copy(
                results = result.results.map { product ->
                    cachedProductsTariffs[product.id]?.let { tariffs ->
                        product.copy(tariffs = tariffs)
                    } ?: product
                }
            ).run {
                // This return exits applyTariffSkuDetails from inside run, handing back the copy
                // with sku details added to every tariff.
                return copy(
                    results = results.map { product ->
                        product.copy(
                            tariffs = product.tariffs.map { tariff ->
                                tariff.copy(
                                    skuDetails = buildSkuDetails(product, tariff)
                                )
                            }
                        )
                    }
                )
            }
        }

        /**
         * Only the first price of the tariff feeds the details; with no prices, priceAmountMicros
         * becomes 0 and priceCurrencyCode becomes an empty string.
         */
        private fun buildSkuDetails(product: Product, tariff: ProductTariff): SimpleSkuDetails {
            val valuePrice = tariff.price
                .firstOrNull()
            val priceCurrencyCode = valuePrice?.currency
            // A SUBSCRIPTION license maps to the SUBS sku type, and every other license type maps
            // to INAPP.
            val type: String = if (tariff.licenseType === LicenseType.SUBSCRIPTION) {
                BillingClient.SkuType.SUBS
            } else {
                BillingClient.SkuType.INAPP
            }
            val price = valuePrice?.inclTax.toString()
            // An inclTax of 499.0 with currency RUB gives the price text "499 RUB" once ".0" is
            // removed, and priceAmountMicros of 499_000_000.
            val skuDetails = SimpleSkuDetails(
                productId = tariff.partnerSku,
                type = type,
                price = price.replace(",0", "").replace(".0", "").plus(" ").plus(priceCurrencyCode),
                priceAmountMicros = (valuePrice?.inclTax ?: 0.0).toLong() * 1_000_000,
                priceCurrencyCode = valuePrice?.currency ?: "",
                title = product.title,
                description = product.description,
                subscriptionPeriod = tariff.tariffDuration,
                freeTrialPeriod = tariff.trialDuration,
                tariffUrl = tariff.url
            )
            return skuDetails
        }
    }
}
