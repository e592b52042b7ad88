package com.belroro.compose.purchase.composables.paywall

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.belroro.entity.SubsMultiTariffEntity

/**
 * Supplies all sample tariffs as a single list value, so a preview that takes it renders once with
 * the whole set.
 */
class TariffListProvider : PreviewParameterProvider<List<SubsMultiTariffEntity>> {
    override val values: Sequence<List<SubsMultiTariffEntity>> = listOf(
            tariffs
    ).asSequence()
}
