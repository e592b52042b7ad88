package com.belroro.compose.purchase.composables.subscreen.paywall

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.belroro.entity.SubsMultiTariffEntity

/**
 * Yields each tariff on its own, so a preview using it renders once per entry.
 */
class TariffProvider : PreviewParameterProvider<SubsMultiTariffEntity> {
    override val values = tariffs.asSequence()
}

/**
 * Preview sample data. The first two entries differ only in trialEnabled. product_id 12179 appears
 * three times, so it does not identify an entry. Prices are preformatted strings, so nothing here
 * computes them. trial_days is 0 everywhere, whatever trialText says.
 */
val tariffs = listOf(
    SubsMultiTariffEntity(
        product_id = 12179L,
        price = "599 P",
        label = "1 месяц",
        period = 30,
        month_cnt = 1,
        text = "",
        buyEnabled = true,
        trialEnabled = false,
        trial_days = 0,
        trialText = "7 дней бесплатно",
        fullPriceOut = "599 Р",
        isFromMsLocation = false,
        discountDescription = ""
    ),
    SubsMultiTariffEntity(
        product_id = 12179L,
        price = "599 P",
        label = "1 месяц",
        period = 30,
        month_cnt = 1,
        text = "",
        buyEnabled = true,
        trialEnabled = true,
        trial_days = 0,
        trialText = "7 дней бесплатно",
        fullPriceOut = "599 Р",
        isFromMsLocation = false,
        discountDescription = ""
    ),
    SubsMultiTariffEntity(
        product_id = 12335L,
        price = "499 P",
        label = "3 месяца",
        period = 90,
        month_cnt = 3,
        text = "Весна с Киномиром",
        buyEnabled = false,
        trialEnabled = false,
        trial_days = 0,
        trialText = "",
        fullPriceOut = "1499 Р",
        isFromMsLocation = true,
        discountDescription = "Выгода 16%"
    ),
    SubsMultiTariffEntity(
        product_id = 12337L,
        price = "416 P",
        label = "6 месяцев",
        period = 180,
        month_cnt = 6,
        text = "",
        buyEnabled = false,
        trialEnabled = false,
        trial_days = 0,
        trialText = "",
        fullPriceOut = "2499 Р",
        isFromMsLocation = true,
        discountDescription = "Выгода 30%"
    ),
    SubsMultiTariffEntity(
        product_id = 12179L,
        price = "249 P",
        label = "12 месяцев",
        period = 360,
        month_cnt = 12,
        text = "Выгодно",
        buyEnabled = false,
        trialEnabled = false,
        trial_days = 0,
        trialText = "",
        fullPriceOut = "2999 Р",
        isFromMsLocation = false,
        discountDescription = "Выгода 58%"
    )
)
