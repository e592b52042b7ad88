/*
 * Holds the promo product line its view model publishes, starting from the model's EMPTY line.
 */
package com.belroro.compose.showcases.lines.promo.product

import com.belroro.repositories.models.showcases.lines.promo.product.ShowcaseLinePromoProduct

data class ShowcaseLinePromoProductState (
	val line : ShowcaseLinePromoProduct = ShowcaseLinePromoProduct.EMPTY
) {
	companion object {
		val EMPTY = ShowcaseLinePromoProductState()
	}
}
