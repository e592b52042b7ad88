/*
 * Implements the basket contract over BasketApi: each method calls one endpoint, unwraps the
 * response with getBody and wraps that body in a Result. The overrides narrow the return types to
 * non-null Result, so callers holding this class directly need no null check.
 */
package com.belroro.entity.basket

import com.belroro.extensions.getBody
import com.belroro.repositories.Result
import com.belroro.repositories.models.Basket
import com.belroro.repositories.models.BasketCheckout
import com.belroro.repositories.models.BasketLine
import com.belroro.repositories.models.BasketProduct
import com.belroro.repositories.source.network.api.BasketApi
import javax.inject.Inject
import timber.log.Timber

/**
 * Every method returns rather than throws: any Throwable from the API call or getBody is
 * logged and wrapped with the type's EMPTY value.
 */
class BasketRepositoryImpl @Inject constructor(val basketApi: BasketApi) : BasketRepository {
    override suspend fun putProductToBasket(product: BasketProduct): Result<BasketLine> {
        val default = BasketLine.EMPTY
        return try {
            Result(
                basketApi.putProductToBasket(product).getBody(),
            )
        } catch (e: Throwable) {
            Timber.e(e)
            // Carries the caught Throwable with the EMPTY body, whereas the success path passes
            // the body alone.
            Result(default, e)
        }
    }

    override suspend fun basketCheckout(basket: Basket): Result<BasketCheckout> {
        val default = BasketCheckout.EMPTY
        return try {
            Result(
                basketApi.basketCheckout(basket).getBody(),
            )
        } catch (e: Throwable) {
            Timber.e(e)
            Result(default, e)
        }
    }

    override suspend fun orderStatus(orderId: Long): Result<BasketCheckout> {
        // Order status reuses BasketCheckout, so a failed lookup gives the same EMPTY body as a
        // failed checkout.
        val default = BasketCheckout.EMPTY
        return try {
            Result(
                basketApi.orderStatus(orderId).getBody(),
            )
        } catch (e: Throwable) {
            Timber.e(e)
            Result(default, e)
        }
    }
}
