/*
 * Wraps a basket string; isEmpty matches only the EMPTY instance.
 */
package com.belroro.repositories.models

data class Basket(
    val basket: String = ""
) {
    fun isEmpty(): Boolean = this === EMPTY

    companion object {
        val EMPTY: Basket = Basket()
    }
}
