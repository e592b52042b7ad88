/*
 * Retrofit endpoints for adding a product to the basket, checking out and reading an order, each
 * returning an ApiResult with DefaultApiError on failure.
 */
package ru.obverix.core.network.impl.internal.datasource.basket

import valvovia.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.basket.BasketItemApi
import ru.obverix.core.network.api.models.basket.BasketOrderApi
import ru.obverix.core.network.api.models.basket.BasketProductApi
import ru.obverix.core.network.api.models.basket.BasketUrlApi

internal interface BasketApi {

    @POST("billing/basket/add-product/")
    suspend fun addProduct(
        @Body product: BasketProductApi
    ): ApiResult<BasketItemApi, DefaultApiError>

    @POST("billing/checkout/")
    suspend fun checkout(@Body url: BasketUrlApi): ApiResult<BasketOrderApi, DefaultApiError>

    /**
     * Returns the same BasketOrderApi model that checkout produces, looked up by a numeric order
     * id in the path.
     */
    @GET("billing/orders/{orderId}/")
    suspend fun getOrderStatus(
        @Path("orderId") orderId: Long
    ): ApiResult<BasketOrderApi, DefaultApiError>
}
