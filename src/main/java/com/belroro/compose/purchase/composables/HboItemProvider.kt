/*
 * Gives a preview one variant for each entry of the shared items list, which makes six variants.
 */
package com.belroro.compose.purchase.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.belroro.repositories.models.HboProductItem

class HboItemProvider: PreviewParameterProvider<HboProductItem> {
    override val values: Sequence<HboProductItem> = items.asSequence()

}
