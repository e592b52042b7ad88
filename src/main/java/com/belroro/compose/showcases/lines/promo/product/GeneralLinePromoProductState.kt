/*
 * Wraps one promo product line as screen state; both the default and EMPTY hold
 * ShowcaseLinePromoProduct.EMPTY.
 */
package com.belroro.compose.showcases.lines.promo.product

import com.belroro.repositories.models.showcases.lines.promo.product.ShowcaseLinePromoProduct

data class GeneralLinePromoProductState(
    val line: ShowcaseLinePromoProduct = ShowcaseLinePromoProduct.EMPTY
) {
    companion object {
        @JvmField
        val EMPTY = GeneralLinePromoProductState()
    }
}
