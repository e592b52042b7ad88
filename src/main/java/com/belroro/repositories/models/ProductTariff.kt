/*
 * Models a purchasable tariff read from JSON through Moshi's field names and carried as a
 * Parcelable. Its price list can mix a zero-priced trial entry with paid entries, and the derived
 * properties split the two by whether inclTax is exactly 0.0, each taking the first matching
 * entry. The companion holds shared date formatters and a helper that turns a short period such as
 * "7D" into a date counted from today.
 */
package com.belroro.repositories.models

import android.annotation.SuppressLint
import android.os.Parcelable
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.utils.ResourceReader
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

@Parcelize
data class ProductTariff(
    val id: Long = 0L,
    @Json(name = "buy_type") val licenseType: LicenseType = LicenseType.UNKNOWN,
    val url: String = "",
    @Json(name = "date_updated") val updatedAt: Date = Date(),
    @Json(name = "date_created") val createdAt: Date = Date(),
    val status: String = "",
    val title: String = "",
    @Json(name = "partner_sku") val partnerSku: String = "",
    val price: List<TariffPrice> = emptyList(),
    val attributes: List<Attribute> = emptyList(),
    val product: Product = Product.EMPTY,
    val skuDetails: SimpleSkuDetails = SimpleSkuDetails(),
    @Json(name = "is_deferred") val isDeferred: Boolean = false,
    @Json(name = "deferred_access_duration") val deferredAccessDuration: DeferredAccessDuration = DeferredAccessDuration.EMPTY,
    @Json(name = "deferred_access_expired_at") val deferredAccessExpiredAt: Date = Date(),
    @Json(name = "inner_sku") val innerSku: String = "",
    @Json(name = "badge_text") val badgeText: String = "",
    val trial: Trial = Trial.EMPTY,
    @Json(name = "partner_name") val partnerName: String = "",
    @Json(name = "partner_code") val partnerCode: String = "",
    @Json(name = "internal_partner") val isInternalPartner: Boolean = false,
    @Json(name = "order") val itemOrder: Int = 0,
    @Json(name = "highlighted") val isSelected: Boolean = false,
    @Json(name = "product_id") val productId: Long = 0L
) : Parcelable {

    /**
     * A single free price on its own doesn't count as a trial; there must be at least one other
     * entry besides the zero-priced one.
     */
    val isFreeTrialEnabled: Boolean
        get() = price.size > 1 && price.any { it.inclTax == 0.0 }

    /**
     * Falls back to TariffPrice.EMPTY when no entry is zero-priced, so callers get a value rather
     * than null.
     */
    val trialPrice: TariffPrice
        get() = price.firstOrNull { it.inclTax == 0.0 } ?: TariffPrice.EMPTY

    val trialDuration: String
        get() = price.firstOrNull { it.inclTax == 0.0 }?.iSOPriceDuration ?: ""

    /**
     * Only subscriptions report a duration, so other license types return "" even when they have
     * paid prices, and hasMonthPrice is then false for them.
     */
    val tariffDuration: String
        get() = if (licenseType == LicenseType.SUBSCRIPTION)
            price.firstOrNull { it.inclTax != 0.0 }?.iSOPriceDuration ?: ""
        else ""

    val noTrialPriceInt: Int
        get() = filterNonZeroPrice().firstOrNull()?.priceInt ?: 0

    val noTrialPrice: String
        get() = filterNonZeroPrice().firstOrNull()?.priceWithCurrency ?: ""

    /**
     * The sign is dropped, so a saleDiscount of -15 becomes "15%"; zero yields "", which makes
     * hasDiscount false.
     */
    val noTrialDiscount: String
        get() = filterNonZeroPrice().firstOrNull()?.saleDiscount?.takeIf { it != 0 }?.let {
            "${abs(it)}%"
        } ?: ""

    fun hasBadge(): Boolean = badgeText.isNotEmpty()

    fun hasDiscount(): Boolean = noTrialDiscount.isNotEmpty()

    /** Monthly price of the paid period, as TariffPrice.priceMonth shows it (the retention card). */
    val pricePerMonth: String
        get() = filterNonZeroPrice().firstOrNull()?.priceMonth ?: ""

    /** The paid period's price before discounts, with its currency; empty when there is none. */
    val oldPrice: String
        get() = filterNonZeroPrice().firstOrNull()?.let { p ->
            p.inclTaxWithDiscount.toDoubleOrNull()?.let { "${p.getFormattedPrice(it)} ${p.currency}" }
        } ?: ""

    /** The paid period's discount percent shown with a minus, e.g. "-20%"; empty for no discount. */
    val discountPercentMinus: String
        get() = filterNonZeroPrice().firstOrNull()?.discountPercent?.takeIf { it != 0 }?.let {
            "-${abs(it)}%"
        } ?: ""

    fun hasDiscountPercent(): Boolean = discountPercentMinus.isNotEmpty()

    /** A tariff paid by the month (ISO period P1M). */
    fun hasMonthPrice(): Boolean = tariffDuration == "P1M"

    /**
     * The comparison with 0.0 is exact, so any non-zero amount, however small, counts as paid.
     */
    fun filterNonZeroPrice(): List<TariffPrice> = price.filter { it.inclTax != 0.0 }

    /**
     * Uses the same first paid entry as the paid-price properties above, so the duration text
     * matches the price shown.
     */
    fun getHumanTariffDuration(resReader: ResourceReader): String {
        return price.firstOrNull { it.inclTax != 0.0 }?.getHumanPriceDuration(resReader) ?: ""
    }

    /**
     * Returns "" when there is no zero-priced entry.
     */
    fun getHumanTrialDuration(resReader: ResourceReader): String {
        return price.firstOrNull { it.inclTax == 0.0 }?.getHumanPriceDuration(resReader) ?: ""
    }

    @Parcelize
    data class Attribute(
        val name: String = "",
        val value: Boolean = false,
        val code: String = ""
    ) : Parcelable

    @Parcelize
    data class DeferredAccessDuration(
        val days: Int = 0,
        val iso: String = ""
    ) : Parcelable {
        /**
         * An empty or unparseable iso string gives Duration.ZERO instead of throwing.
         */
        val fromISO: Duration
            get() = runCatching { Duration.parse(iso) }.getOrDefault(Duration.ZERO)

        /**
         * Compares identity, not value: a separately built instance with the same default fields
         * is not reported as empty.
         */
        fun isEmpty(): Boolean = this === EMPTY

        companion object {
            val EMPTY = DeferredAccessDuration()
        }
    }

    companion object {
        val EMPTY = ProductTariff()
        /**
         * The Russian locale is fixed regardless of the device, so month names always come out in
         * Russian, for example day and full month name.
         */
        val TRIAL_UNTIL_DATE_FORMATTER = SimpleDateFormat("dd MMMM", Locale("ru"))
        /**
         * The default locale is read once, when the companion is initialised, so a later change of
         * device locale doesn't change this format.
         */
        @SuppressLint("ConstantLocale")
        private val TARIFF_UNTIL_DATE_FORMATTER = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        // Adds the period's day/week/month/year count to the current date and formats the result
        fun rawPeriodToDateString(period: String, formatter: SimpleDateFormat = TARIFF_UNTIL_DATE_FORMATTER): String {
            val cal = Calendar.getInstance()
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.HOUR, 0)

            // The period must be a bare count followed by a unit letter: "7D" adds 7 days and "1M"
            // adds one month. A value such as "P7D" fails in toInt, is logged, and leaves the
            // current date unchanged; an unknown suffix matches no branch and also leaves today's
            // date.
            runCatching {
                when {
                    period.endsWith("D") -> cal.add(Calendar.DAY_OF_MONTH, period.replace("D", "").toInt())
                    // Adding to WEEK_OF_MONTH moves the date by whole weeks, so "2W" lands 14 days
                    // later.
                    period.endsWith("W") -> cal.add(Calendar.WEEK_OF_MONTH, period.replace("W", "").toInt())
                    period.endsWith("M") -> cal.add(Calendar.MONTH, period.replace("M", "").toInt())
                    period.endsWith("Y") -> cal.add(Calendar.YEAR, period.replace("Y", "").toInt())
                }
            }.onFailure(Timber::e)

            // Only date fields are formatted with the default formatter, for example 05.03.2025
            // for the fifth of March.
            return formatter.format(cal.time)
        }
    }
}
