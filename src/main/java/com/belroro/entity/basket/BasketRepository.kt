/*
 * Suspend contract for adding a product to a basket, checking the basket out and reading an
 * order's status, where every result type is nullable.
 */
package com.belroro.entity.basket

import com.belroro.repositories.Result
import com.belroro.repositories.models.Basket
import com.belroro.repositories.models.BasketCheckout
import com.belroro.repositories.models.BasketLine
import com.belroro.repositories.models.BasketProduct

interface BasketRepository {
    suspend fun putProductToBasket(product: BasketProduct): Result<BasketLine>?
    suspend fun basketCheckout(basket: Basket): Result<BasketCheckout>?
    suspend fun orderStatus(orderId: Long): Result<BasketCheckout>?
}
