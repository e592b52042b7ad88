/*
 * Gives a preview one parameter value, the whole shared items list, so a single variant renders
 * every sample product.
 */
package com.belroro.compose.purchase.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.belroro.repositories.models.HboProductItem

class HboItemListProvider: PreviewParameterProvider<List<HboProductItem>> {
    override val values: Sequence<List<HboProductItem>> = listOf(items).asSequence()

}
