package com.belroro.compose.purchase.composables.paywall

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.belroro.entity.SubsMultiTariffEntity

/**
 * Supplies each sample tariff as its own value, so a preview that takes it renders once per
 * tariff.
 */
class TariffProvider : PreviewParameterProvider<SubsMultiTariffEntity> {
    override val values: Sequence<SubsMultiTariffEntity> = tariffs.asSequence()
}
