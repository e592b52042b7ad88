/*
 * Implements the basket contract by passing each call to the injected BasketApi and wrapping the
 * outcome in a Result of value and error. All three methods follow one pattern: a response body
 * goes out with a null error, while any Throwable is logged with Timber and returned beside the
 * model's EMPTY placeholder. Callers therefore read the error field instead of catching
 * exceptions.
 */
package com.belroro.repositories.basket

import com.belroro.extensions.getBodyOrThrow
import com.belroro.repositories.Result
import com.belroro.repositories.models.Basket
import com.belroro.repositories.models.BasketCheckout
import com.belroro.repositories.models.BasketLine
import com.belroro.repositories.models.BasketProduct
import com.belroro.repositories.source.network.api.BasketApi
import javax.inject.Inject
import timber.log.Timber

class BasketRepositoryImpl @Inject constructor(
    private val api: BasketApi
) : BasketRepository{
    override suspend fun putProductToBasket(product: BasketProduct): Result<BasketLine> {
        return try {
            val response = api.putProductToBasket(product)
            // Unwrapping happens inside the try, so anything getBodyOrThrow throws lands in the
            // catch below.
            return Result(response.getBodyOrThrow(), null)
        } catch (err:Throwable){
            Timber.e(err)
            return Result(BasketLine.EMPTY, err)
        }
    }

    override suspend fun basketCheckout(basket: Basket): Result<BasketCheckout> {
        return try {
            val response = api.basketCheckout(basket)
            return Result(response.getBodyOrThrow(), null)
        } catch (err:Throwable){
            Timber.e(err)
            return Result(BasketCheckout.EMPTY, err)
        }
    }

    override suspend fun orderStatus(id: Long): Result<BasketCheckout> {
        return try {
            val response = api.orderStatus(id)
            return Result(response.getBodyOrThrow(), null)
        } catch (err:Throwable){
            Timber.e(err)
            return Result(BasketCheckout.EMPTY, err)
        }
    }
}
