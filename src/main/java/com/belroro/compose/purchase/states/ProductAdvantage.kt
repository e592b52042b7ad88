/*
 * Pairs an image URL with text; an empty URL means no image.
 */
package com.belroro.compose.purchase.states

data class ProductAdvantage(
    val imageUrl: String = "",
    val text: String = "",
) {
    companion object {
        val EMPTY = ProductAdvantage()
    }

    fun hasImageUrl() = imageUrl.isNotEmpty()
}
