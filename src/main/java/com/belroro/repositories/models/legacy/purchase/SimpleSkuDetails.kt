/*
 * Mirrors a billing-library SKU as a serializable, parcelable data class whose fields all have
 * defaults. It can be built from a SkuDetails' JSON, turned back into one, or passed between
 * Android components. Derived properties classify the product from its type string and tariff URL,
 * and tidy the price for display. Parceling is hand-written, so writeToParcel and ParcelCreator
 * must handle the same fields in the same order.
 */
package com.belroro.repositories.models.legacy.purchase

import android.os.Parcel
import android.os.Parcelable
import com.android.billingclient.api.SkuDetails
import io.sentry.Sentry
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.repositories.models.PurchaseType

@Serializable
data class SimpleSkuDetails(
    val productId: String = "",
    val packageName: String = "",
    val type: String = "",
    val price: String = "",
    val priceAmountMicros: Long = 0,
    val priceCurrencyCode: String = "",
    val originalPrice: String = "",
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

    /**
     * Substring match on the raw type, checked for subscription first; any other value, including
     * blank, gives UNKNOWN.
     */
    val license: LicenseType get() {
        if (type.contains(LICENSE_TYPE_SUBSCRIPTION)) return LicenseType.SUBSCRIPTION
        if (type.contains(LICENSE_TYPE_RENT)) return LicenseType.RENT
        return LicenseType.UNKNOWN
    }

    /**
     * The first matching case wins. A non-blank tariffUrl gives TRIAL_SUBSCRIPTION_PAYTURE for a
     * subscription with a free trial and SUBSCRIPTION_PAYTURE without one. It gives
     * SINGLE_PURCHASE_PAYTURE for any non-subscription, even UNKNOWN. With a blank tariffUrl,
     * "subs" gives SUBSCRIPTION, "inapp" gives SINGLE_PURCHASE and anything else gives UNDEFINED.
     */
    val purchaseType: PurchaseType get() {
        val isSubscription = license == LicenseType.SUBSCRIPTION
        val noPayture = tariffUrl.isBlank()
        val isTrialSubscription = !noPayture && isSubscription && freeTrialPeriod.isNotBlank()
        val payture = !noPayture && isSubscription
        val paytureSubscription = !noPayture && !isSubscription
        val subscription = isSubscription && license != LicenseType.UNKNOWN
        val single = !isSubscription && license != LicenseType.UNKNOWN

        return when {
            isTrialSubscription -> PurchaseType.TRIAL_SUBSCRIPTION_PAYTURE
            payture -> PurchaseType.SUBSCRIPTION_PAYTURE
            paytureSubscription -> PurchaseType.SINGLE_PURCHASE_PAYTURE
            subscription -> PurchaseType.SUBSCRIPTION
            single -> PurchaseType.SINGLE_PURCHASE
            else -> PurchaseType.UNDEFINED
        }
    }

    /**
     * The default Json encoder drops properties still at their defaults, and SkuDetails parses the
     * rest. If that throws, Sentry gets the error and the shared emptySku is returned.
     */
    fun toSkuDetails(): SkuDetails {
        val encodeToString = Json.encodeToString(serializer(), this)
        return runCatching {
            SkuDetails(
                encodeToString
            )
        }
            .onFailure { Sentry.captureException(it) }
            .getOrDefault(emptySku)
    }

    /**
     * Removes a zero fraction written with either separator, e.g. "1 490,00 ₽" becomes "1 490 ₽".
     */
    val clearPrice: String
        get() = price.replace(",00", "").replace(".00", "")

    /**
     * Keeps only the digits, so "1 490 ₽" gives "1490", while "9.99" gives "999".
     */
    val clearPriceDigit: String
        get() = DIGIT_REGEX.replace(clearPrice, "")

    /**
     * Yields the currency code itself, falling back to "RUB" when blank.
     */
    val currencySymbol: String
        get() = priceCurrencyCode.ifBlank { "RUB" }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format createFromParcel reads back, so adding or moving a field means
     * changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(productId)
        writeString(packageName)
        writeString(type)
        writeString(price)
        writeLong(priceAmountMicros)
        writeString(priceCurrencyCode)
        writeString(originalPrice)
        writeLong(originalPriceMicros)
        writeString(title)
        writeString(description)
        writeString(subscriptionPeriod)
        writeString(freeTrialPeriod)
        writeString(introductoryPrice)
        writeLong(introductoryPriceAmountMicros)
        writeString(introductoryPricePeriod)
        writeInt(introductoryPriceCycles)
        writeString(iconUrl)
        writeString(skuDetailsToken)
        writeString(tariffUrl)
        writeString(paywallSlug)
        writeInt(if (upgradeToFullCost) 1 else 0)
        // The argument is evaluated first, so the inner writeInt(1) lands as a presence flag
        // before the value. True writes 1,1, false writes 1,0 and null writes a single 0.
        writeInt(flexibleTrialState?.let {
            writeInt(1)
            if (it) 1 else 0
        } ?: 0)
        writeLong(productIdForUpgrade)
        // with returns its last expression, so this keeps the return type Unit.
        Unit
    }

    companion object {
        /**
         * Instance with every field at its default.
         */
        @JvmField
        val EMPTY = SimpleSkuDetails()

        /**
         * Placeholder that toSkuDetails returns when parsing fails.
         */
        @JvmField
        val emptySku = SkuDetails("{\"productId\": \"EMPTY\",\"type\": \"EMPTY\"}")

        /**
         * Android finds this static field by name to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleSkuDetails> = ParcelCreator()

        private val CLEAR_TITLE_REGEXP = "\\([^)]*\\)".toRegex()
        private val DIGIT_REGEX = "[^0-9]".toRegex()
        /**
         * Ignores unknown keys, so extra fields in store JSON don't fail decoding.
         */
        private val json = Json {
            ignoreUnknownKeys = true
        }

        /**
         * Keys missing from originalJson keep their defaults. The title loses every parenthesized
         * part and its outer spaces, e.g. "Premium (My App)" becomes "Premium".
         */
        fun fromSkuDetails(details: SkuDetails): SimpleSkuDetails {
            val simpleSkuDetails: SimpleSkuDetails = json.decodeFromString(
                serializer(),
                details.originalJson
            )
            val title = simpleSkuDetails.title
            return simpleSkuDetails.copy(title = CLEAR_TITLE_REGEXP.replace(title, "").trim())
        }

        const val LICENSE_TYPE_RENT = "inapp"
        const val LICENSE_TYPE_SUBSCRIPTION = "subs"
    }

    class ParcelCreator : Parcelable.Creator<SimpleSkuDetails> {
        override fun createFromParcel(parcel: Parcel): SimpleSkuDetails = with(parcel) {
            // The !! relies on writeToParcel never writing a null string.
            SimpleSkuDetails(
                productId = readString()!!,
                packageName = readString()!!,
                type = readString()!!,
                price = readString()!!,
                priceAmountMicros = readLong(),
                priceCurrencyCode = readString()!!,
                originalPrice = readString()!!,
                originalPriceMicros = readLong(),
                title = readString()!!,
                description = readString()!!,
                subscriptionPeriod = readString()!!,
                freeTrialPeriod = readString()!!,
                introductoryPrice = readString()!!,
                introductoryPriceAmountMicros = readLong(),
                introductoryPricePeriod = readString()!!,
                introductoryPriceCycles = readInt(),
                iconUrl = readString()!!,
                skuDetailsToken = readString()!!,
                tariffUrl = readString()!!,
                paywallSlug = readString()!!,
                upgradeToFullCost = readInt() != 0,
                flexibleTrialState = if (readInt() != 0) readInt() != 0 else null,
                productIdForUpgrade = readLong(),
            )
        }

        override fun newArray(size: Int): Array<SimpleSkuDetails?> = arrayOfNulls(size)
    }
}
