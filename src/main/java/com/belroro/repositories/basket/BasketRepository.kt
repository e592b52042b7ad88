/*
 * Declares the suspend contract for basket work: adding a product as a basket line, checking out a
 * basket and querying an order's status.
 */
package com.belroro.repositories.basket

import com.belroro.repositories.Result
import com.belroro.repositories.models.Basket
import com.belroro.repositories.models.BasketCheckout
import com.belroro.repositories.models.BasketLine
import com.belroro.repositories.models.BasketProduct

interface BasketRepository {
    suspend fun putProductToBasket(product: BasketProduct): Result<BasketLine>
    suspend fun basketCheckout(basket: Basket): Result<BasketCheckout>
    /**
     * Returns the same BasketCheckout type as checkout, looked up by a Long id.
     */
    suspend fun orderStatus(id: Long): Result<BasketCheckout>
}
