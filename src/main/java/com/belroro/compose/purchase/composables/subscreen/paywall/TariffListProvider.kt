/*
 * Gives Compose previews the whole sample tariff list as a single parameter value.
 */
package com.belroro.compose.purchase.composables.subscreen.paywall

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.belroro.entity.SubsMultiTariffEntity

class TariffListProvider : PreviewParameterProvider<List<SubsMultiTariffEntity>> {
    override val values = listOf(tariffs).asSequence()
}
