/*
 * Turns a ProductTariff into a parcelable display model of one subscription option. It fills the
 * price, duration, trial and sale-discount fields, and builds the user-facing strings through
 * ResourceReader. fromTariff is the only builder shown. emptyInstance gives a model with every
 * field at its default.
 */
package com.belroro.entity

import android.os.Parcel
import android.os.Parcelable
import com.belroro.R
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.TariffPrice
import com.belroro.utils.ResourceReader
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubsMultiTariffEntity(
    val id: Long = 0,
    val pricePerMonth: String = "",
    val duration: String = "",
    val durationInt: Int = 0,
    val durationMonthsInt: Int = 0,
    val badgeText: String = "",// -10%

    val isFreeTrialAvailable: Boolean = false,
    val isFlexibleTrialAvailable: Boolean = false,
    val trialDays: Int = 0,
    val freeTrialText: String = "", //"2 d" or "3 months"
    val payPeriodText: String = "",

    val fullPrice: String = "", // 149 $
    val fullPriceInt: Int = 0,
    val hasSaleDiscount: Boolean = false,
    val saleDiscountText: String = "", // 10%


    val hasDiscount: Boolean = false,
    val discountText: String = "",
    val priceMonthNoDiscount: String = "",
) : Parcelable {
    companion object {
        fun fromTariff(tariff: ProductTariff, resReader: ResourceReader): SubsMultiTariffEntity {
            // Takes the first entry of filterNonZeroPrice(). If there is none, it falls back to
            // TariffPrice.EMPTY, so the price and duration fields below are still filled from that
            // object.
            val price = tariff.filterNonZeroPrice().firstOrNull() ?: TariffPrice.EMPTY
            val trialPrice: TariffPrice = tariff.trialPrice
            // Trial text is built only when the trial is enabled and trialPrice is not EMPTY;
            // otherwise it stays "". The duration is passed twice: once as the plural count and
            // once as the format argument.
            val freeTrialText = if (tariff.isFreeTrialEnabled && trialPrice != TariffPrice.EMPTY) {
                val duration = trialPrice.freeTrialDuration
                resReader.getString(R.plurals.s_days_free_trial, duration, duration)
            } else {
                ""
            }

            val discountRate = tariff.noTrialDiscount
            // An empty noTrialDiscount gives an empty saleDiscountText, so no discount string is
            // shown for that tariff.
            val discount = if (discountRate.isNotEmpty()) {
                resReader.getString(R.string.discount_format, discountRate)
            } else {
                ""
            }

            // pricePerMonth joins the month price and the currency symbol with a space, so "10"
            // and "$" give "10 $". hasSaleDiscount comes from hasDiscount(), but saleDiscountText
            // comes from noTrialDiscount, so the two are set independently.
            return SubsMultiTariffEntity(
                id = tariff.id,
                pricePerMonth = price.priceMonth + " " + price.currencySymbol,
                duration = price.getHumanMonthDuration(resReader),
                durationInt = price.daysDuration,
                durationMonthsInt = price.monthDuration,
                badgeText = tariff.badgeText,

                isFreeTrialAvailable = tariff.isFreeTrialEnabled,
                isFlexibleTrialAvailable = tariff.trial.flexible,
                trialDays = tariff.trial.duration,
                freeTrialText = freeTrialText,

                fullPrice = tariff.noTrialPrice,
                fullPriceInt = tariff.noTrialPriceInt,
                hasSaleDiscount = tariff.hasDiscount(),
                saleDiscountText = discount
            )
        }

        val emptyInstance = SubsMultiTariffEntity()
    }
}
