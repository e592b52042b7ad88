/*
 * Mirrors a billing SKU's JSON as a Parcelable data class that Moshi reads and writes through the
 * @Json names. fromDetails parses a SkuDetails' original JSON and tidies the title, while
 * toSkuDetails serializes this object back and rebuilds a SkuDetails, returning a placeholder if
 * that fails. The getters derive display price, currency and purchase kind from the stored
 * strings, with purchaseType built on license.
 */
package com.belroro.repositories.models

import android.os.Parcelable

import com.belroro.repositories.source.network.api.LicenseType
import com.android.billingclient.api.SkuDetails
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi

import io.sentry.Sentry

import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleSkuDetails(

	val productId: String = "",
	val packageName: String = "",
	val type: String = "",
	val price: String = "",
	@Json(name = "price_amount_micros")
	val priceAmountMicros: Long = 0,
	@Json(name = "price_currency_code")
	val priceCurrencyCode: String = "",
	@Json(name = "original_price")
	val originalPrice: String = "",
	@Json(name = "original_price_micros")
	val originalPriceMicros: Long = 0,
	val title: String = "",
	val description: String = "",
	val subscriptionPeriod: String = "",
	val freeTrialPeriod: String = "",
	val introductoryPrice: String = "",
	val introductoryPriceAmountMicros: Long = 0,
	val introductoryPricePeriod: String = "",
	val introductoryPriceCycles: Int = 0,
	val iconUrl: String = "",
	val skuDetailsToken: String = "",
	val tariffUrl: String = "",

	val paywallSlug: String = "",
	val upgradeToFullCost: Boolean = false,
	val flexibleTrialState: Boolean? = null,
	val productIdForUpgrade: Long = 0

) : Parcelable {

	val clearPrice: String
		get() {
			// Only the literal ",00" and ".00" are removed, so "199,00" becomes "199".
			return price.replace(",00", "").replace(".00", "")
		}

	val clearPriceDigit: String
		get() {
			// Drops every non-digit character, so "1 299,00 ₽" becomes "1 299 ₽" and then "1299".
			return DIGIT_REGEX.replace(clearPrice, "")
		}

	val currencySymbol: String
		get() {
			// Yields the currency code itself, falling back to "RUB" when the code is blank.
			return priceCurrencyCode.ifBlank { null } ?: "RUB"
		}

	val license: LicenseType
		get() {
			return when {
				// Matches on the prefix of the billing type, and any other type is UNKNOWN.
				type.startsWith(LICENSE_TYPE_SUBSCRIPTION) -> LicenseType.SUBSCRIPTION
				type.startsWith(LICENSE_TYPE_RENT) -> LicenseType.RENT
				else -> LicenseType.UNKNOWN
			}
		}

	val purchaseType: PurchaseType
		get() {
			val isSubs = license == LicenseType.SUBSCRIPTION
			val isTariffUrlEmpty = tariffUrl.isBlank()
			return when {
				// The trial case must come before the plain subscription case, or trials would
				// never be detected.
				!isTariffUrlEmpty && isSubs && freeTrialPeriod.isNotBlank() -> PurchaseType.TRIAL_SUBSCRIPTION_PAYTURE
				!isTariffUrlEmpty && isSubs -> PurchaseType.SUBSCRIPTION_PAYTURE
				!isTariffUrlEmpty && !isSubs -> PurchaseType.SINGLE_PURCHASE_PAYTURE
				isSubs && license != LicenseType.UNKNOWN -> PurchaseType.SUBSCRIPTION
				!isSubs && license != LicenseType.UNKNOWN -> PurchaseType.SINGLE_PURCHASE
				else -> PurchaseType.UNDEFINED
			}
		}

	fun toSkuDetails(moshi: Moshi): SkuDetails {
		val skdStr = moshi.adapter(SimpleSkuDetails::class.java).toJson(this)
		return try {
			SkuDetails(skdStr)
		} catch (e: Throwable) {
			// The error is reported and a placeholder is returned, so callers get no exception.
			Sentry.captureException(e)
			emptySku
		}
	}

	companion object {
		val EMPTY = SimpleSkuDetails()
		val emptySku: SkuDetails = SkuDetails("{\"productId\": \"EMPTY\",\"type\": \"EMPTY\"}")

		const val LICENSE_TYPE_SUBSCRIPTION = "subs"
		const val LICENSE_TYPE_RENT = "inapp"

		private val DIGIT_REGEX = Regex("[^0-9]")
		private val CLEAR_TITLE_REGEXP = Regex("\\([^)]*\\)")

		/**
		 * Builds details from the billing JSON, dropping parenthesized parts from the title.
		 */
		fun fromDetails(details: SkuDetails, moshi: Moshi): SimpleSkuDetails {
			// The !! throws when the adapter yields null.
			val parsed = moshi.adapter(SimpleSkuDetails::class.java).fromJson(details.originalJson)!!
			// Removes every parenthesized part, so "Premium (Monthly)" becomes "Premium".
			val clearTitle = parsed.title.replace(CLEAR_TITLE_REGEXP, "").trim()
			return parsed.copy(title = clearTitle)
		}
	}
}
