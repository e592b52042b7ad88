/*
 * Promo banner button data; EMPTY holds empty text and zero delay and slider id.
 */
package com.belroro.repositories.models

data class PromoBannerButton(
    val text: String = "",
    val delay: Long = 0L,
    val sliderId: Long = 0L,
) {
    companion object {
        val EMPTY = PromoBannerButton()
    }
}
