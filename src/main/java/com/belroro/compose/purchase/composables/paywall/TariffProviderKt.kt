package com.belroro.compose.purchase.composables.paywall

import com.belroro.entity.SubsMultiTariffEntity

// Sample tariffs used by the preview parameter providers.
val tariffs = listOf(
    SubsMultiTariffEntity(
            id = 12179L,
            price = "599 P",
            period = "1 месяц",
            duration = 30,
            months = 1,
            description = "",
            isRecommended = true,
            recommendedBadge = "7 дней бесплатно",
            regularPrice = "599 Р",
            hasBadge = false,
            discountBadge = ""
    ),
    SubsMultiTariffEntity(
            id = 12335L,
            price = "499 P",
            period = "3 месяца",
            duration = 90,
            months = 3,
            description = "Весна с Кинопримером",
            isRecommended = false,
            recommendedBadge = "",
            regularPrice = "1499 Р",
            hasBadge = true,
            discountBadge = "Выгода 16%"
    ),
    SubsMultiTariffEntity(
            id = 12337L,
            price = "416 P",
            period = "6 месяцев",
            duration = 180,
            months = 6,
            description = "",
            isRecommended = false,
            recommendedBadge = "",
            regularPrice = "2499 Р",
            hasBadge = true,
            discountBadge = "Выгода 30%"
    ),
    SubsMultiTariffEntity(
            id = 12179L,
            price = "249 P",
            period = "12 месяцев",
            duration = 360,
            months = 12,
            description = "Выгодно",
            isRecommended = false,
            recommendedBadge = "",
            regularPrice = "2999 Р",
            hasBadge = false,
            discountBadge = "Выгода 58%",
            hasPromo = true,
            badgeCaption = "34%",
            badgePrice = "1 499 P"
    )
)
