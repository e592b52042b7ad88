package com.belroro.compose.purchase.composables.paywall

import com.belroro.entity.SubsMultiTariffEntity

// Sample tariffs used by the preview parameter providers.
val tariffs = listOf(
    SubsMultiTariffEntity(
            id = 12179L,
            pricePerMonth = "599 P",
            duration = "1 месяц",
            durationInt = 30,
            durationMonthsInt = 1,
            payPeriodText = "",
            hasSaleDiscount = true,
            saleDiscountText = "7 дней бесплатно",
            fullPrice = "599 Р",
            hasDiscount = false,
            badgeText = ""
    ),
    SubsMultiTariffEntity(
            id = 12335L,
            pricePerMonth = "499 P",
            duration = "3 месяца",
            durationInt = 90,
            durationMonthsInt = 3,
            payPeriodText = "Весна с Кинопримером",
            hasSaleDiscount = false,
            saleDiscountText = "",
            fullPrice = "1499 Р",
            hasDiscount = true,
            badgeText = "Выгода 16%"
    ),
    SubsMultiTariffEntity(
            id = 12337L,
            pricePerMonth = "416 P",
            duration = "6 месяцев",
            durationInt = 180,
            durationMonthsInt = 6,
            payPeriodText = "",
            hasSaleDiscount = false,
            saleDiscountText = "",
            fullPrice = "2499 Р",
            hasDiscount = true,
            badgeText = "Выгода 30%"
    ),
    SubsMultiTariffEntity(
            id = 12179L,
            pricePerMonth = "249 P",
            duration = "12 месяцев",
            durationInt = 360,
            durationMonthsInt = 12,
            payPeriodText = "Выгодно",
            hasSaleDiscount = false,
            saleDiscountText = "",
            fullPrice = "2999 Р",
            hasDiscount = false,
            badgeText = "Выгода 58%",
            isFreeTrialAvailable = true,
            discountText = "34%",
            priceMonthNoDiscount = "1 499 P"
    )
)
