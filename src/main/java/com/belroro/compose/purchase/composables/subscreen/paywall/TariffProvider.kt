/*
 * Feeds Compose previews with the hardcoded sample tariffs in tariffs, which is also used by
 * TariffListProvider. Here each tariff becomes its own preview value.
 */
package com.belroro.compose.purchase.composables.subscreen.paywall

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.belroro.entity.SubsMultiTariffEntity

/**
 * Preview tooling renders one preview per value, so a preview using this provider appears once for
 * each of the five tariffs.
 */
class TariffProvider : PreviewParameterProvider<SubsMultiTariffEntity> {
    override val values = tariffs.asSequence()
}

/**
 * The first two entries differ only in isFlexibleTrialAvailable, so previews show both trial
 * variants of the same one-month plan. Every entry has trialDays = 0. Only the first two set
 * isFreeTrialAvailable with a non-empty freeTrialText; the others cover the discount and period
 * text fields.
 */
val tariffs = listOf(
    SubsMultiTariffEntity(
        id = 12179L,
        pricePerMonth = "599 P",
        duration = "1 месяц",
        durationInt = 30,
        durationMonthsInt = 1,
        payPeriodText = "",
        isFreeTrialAvailable = true,
        isFlexibleTrialAvailable = false,
        trialDays = 0,
        freeTrialText = "7 дней бесплатно",
        fullPrice = "599 Р",
        hasDiscount = false,
        discountText = ""
    ),
    SubsMultiTariffEntity(
        id = 12179L,
        pricePerMonth = "599 P",
        duration = "1 месяц",
        durationInt = 30,
        durationMonthsInt = 1,
        payPeriodText = "",
        isFreeTrialAvailable = true,
        isFlexibleTrialAvailable = true,
        trialDays = 0,
        freeTrialText = "7 дней бесплатно",
        fullPrice = "599 Р",
        hasDiscount = false,
        discountText = ""
    ),
    SubsMultiTariffEntity(
        id = 12335L,
        pricePerMonth = "499 P",
        duration = "3 месяца",
        durationInt = 90,
        durationMonthsInt = 3,
        payPeriodText = "Весна с Киномиром",
        isFreeTrialAvailable = false,
        isFlexibleTrialAvailable = false,
        trialDays = 0,
        freeTrialText = "",
        fullPrice = "1499 Р",
        hasDiscount = true,
        discountText = "Выгода 16%"
    ),
    SubsMultiTariffEntity(
        id = 12337L,
        pricePerMonth = "416 P",
        duration = "6 месяцев",
        durationInt = 180,
        durationMonthsInt = 6,
        payPeriodText = "",
        isFreeTrialAvailable = false,
        isFlexibleTrialAvailable = false,
        trialDays = 0,
        freeTrialText = "",
        fullPrice = "2499 Р",
        hasDiscount = true,
        discountText = "Выгода 30%"
    ),
    SubsMultiTariffEntity(
        id = 12179L,
        pricePerMonth = "249 P",
        duration = "12 месяцев",
        durationInt = 360,
        durationMonthsInt = 12,
        payPeriodText = "Выгодно",
        isFreeTrialAvailable = false,
        isFlexibleTrialAvailable = false,
        trialDays = 0,
        freeTrialText = "",
        fullPrice = "2999 Р",
        hasDiscount = false,
        discountText = "Выгода 58%"
    )
)
