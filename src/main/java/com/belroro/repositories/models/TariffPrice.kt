/*
 * Holds one tariff period's price as parsed from JSON by Moshi and passed between Android
 * components as a Parcelable. Its getters turn the raw amounts and the period fields into display
 * strings and durations. Every price string goes through getFormattedPrice. Each duration is
 * worked out from periodDurationUnit and periodDuration, counting a month as 30 days and a year as
 * 365 days or 12 months. Plural labels come from a ResourceReader that the caller supplies.
 */
package com.belroro.repositories.models

import android.os.Parcel
import android.os.Parcelable
import com.belroro.R
import com.belroro.utils.ResourceReader
import com.squareup.moshi.Json
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.nextUp
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties. Every property has a
 * default, so TariffPrice() builds an instance with no arguments.
 */
@Parcelize
data class TariffPrice(
    val currency: String = "",
    @Json(name = "excl_tax")
    val exclTax: Double = 0.0,
    @Json(name = "incl_tax")
    val inclTax: Double = 0.0,
    val tax: Double = 0.0,
    @Json(name = "excl_tax_excl_discounts")
    val exclTaxWithDiscount: String = "",
    @Json(name = "incl_tax_excl_discounts")
    val inclTaxWithDiscount: String = "",
    val discount: String = "",
    @Json(name = "stockrecord_id")
    val stockRecordId: Long = 0,
    @Json(name = "period_index")
    val periodIndex: Int = 0,
    @Json(name = "period_duration")
    val periodDuration: Int = 0,
    @Json(name = "period_duration_unit")
    val periodDurationUnit: PeriodUnit = PeriodUnit.UNDEFINED,
    @Json(name = "period_repeat_count")
    val periodRepeatCount: String = "",
    @Json(name = "price_per_month")
    val pricePerMonth: Int = 0,
    @Json(name = "wholesale_discount")
    val saleDiscount: Int = 0,
    @Json(name = "discount_percent")
    val discountPercent: Int = 0
) : Parcelable {

    val priceWithCurrency: String
        get() = "${getFormattedPrice(inclTax)} $currency"

    val priceMonth: String
        get() {
            // The period length in months. DAYS and any other unit count as 1, so the full price
            // is shown as the monthly price.
            val period = when (periodDurationUnit) {
                PeriodUnit.MONTHS -> periodDuration
                PeriodUnit.YEARS -> periodDuration * 12
                else -> 1
            }

            // When pricePerMonth is 0, inclTax is spread over the period. For example, 120.0 for 1
            // YEARS gives 120.0 / 12 = 10.0, and nextUp moves that to the next larger double
            // before formatting.
            return getFormattedPrice(
                if (pricePerMonth == 0) (inclTax / period).nextUp()
                else pricePerMonth.toDouble()
            )
        }

    /**
     * Builds an ISO 8601 style duration, for example 3 MONTHS gives "P3M". Any unit outside DAYS,
     * MONTHS and YEARS leaves only "P" and the number.
     */
    val iSOPriceDuration: String
        get() {
            val unit = when (periodDurationUnit) {
                PeriodUnit.DAYS -> "D"
                PeriodUnit.MONTHS -> "M"
                PeriodUnit.YEARS -> "Y"
                else -> ""
            }
            return "P" + "$periodDuration" + unit
        }

    /**
     * toInt drops the fraction, so 9.99 becomes 9.
     */
    val priceInt: Int
        get() = inclTax.toInt()

    val monthDuration: Int
        get() {
            // A DAYS period counts as one month whatever its length. Any unit outside DAYS, MONTHS
            // and YEARS gives 0.
            return when (periodDurationUnit) {
                PeriodUnit.DAYS -> 1
                PeriodUnit.MONTHS -> periodDuration
                PeriodUnit.YEARS -> periodDuration * 12
                else -> 0
            }
        }

    val daysDuration: Int
        get() {
            // These are approximations: 2 MONTHS gives 60 and 1 YEARS gives 365.
            return when (periodDurationUnit) {
                PeriodUnit.DAYS -> periodDuration
                PeriodUnit.MONTHS -> periodDuration * 30
                PeriodUnit.YEARS -> periodDuration * 365
                else -> 0
            }
        }

    val freeTrialDuration: Int
        get() {
            // Only a price of exactly 0.0 counts as a free trial, and then the whole period in
            // days is returned.
            return if (inclTax == 0.0) daysDuration
            else 0
        }

    val currencySymbol: String
        get() {
            // Returns the currency field unchanged.
            return currency
        }

    // Duration in months as a plural string; day-based periods count as one month
    fun getHumanMonthDuration(resReader: ResourceReader): String {
        val months = when (periodDurationUnit) {
            PeriodUnit.DAYS -> 1
            PeriodUnit.MONTHS -> periodDuration
            PeriodUnit.YEARS -> periodDuration * 12
            else -> 0
        }
        // months is passed both as the quantity that picks the plural form and as the format
        // argument.
        return resReader.getQuantityString(R.plurals.months, months, months)
    }

    fun getHumanPriceDuration(resReader: ResourceReader): String {
        return when (periodDurationUnit) {
            PeriodUnit.DAYS -> resReader.getQuantityString(R.plurals.days, periodDuration, periodDuration)
            PeriodUnit.MONTHS -> resReader.getQuantityString(R.plurals.months, periodDuration, periodDuration)
            PeriodUnit.YEARS -> resReader.getQuantityString(R.plurals.years, periodDuration, periodDuration)
            else -> ""
        }
    }

    /**
     * Groups digits with spaces and keeps at most two fraction digits, so 1234567.891 formats as
     * "1 234 567.89" and 5.0 as "5". A new formatter is built on each call.
     */
    fun getFormattedPrice(price: Double): String {
        return DecimalFormat("#,##0.##", DecimalFormatSymbols().apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        }).format(price)
    }

    companion object {
        /**
         * A shared instance with zero amounts and the UNDEFINED unit.
         */
        val EMPTY = TariffPrice()
    }
}
