/*
 * Declares three Retrofit calls for the billing basket: adding a product, checking out and reading
 * an order. addProduct returns a BasketItemApi. checkout sends a BasketUrlApi and gets a
 * BasketOrderApi, and getOrderStatus looks up an order by its Long id. Every call reports failures
 * as DefaultApiError.
 */
package com.belroro.core.network.impl.internal.datasource.basket

import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import ru.obverix.core.network.api.models.basket.BasketItemApi
import ru.obverix.core.network.api.models.basket.BasketOrderApi
import ru.obverix.core.network.api.models.basket.BasketProductApi
import ru.obverix.core.network.api.models.basket.BasketUrlApi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Api interface for flushing working with orders and payment.
 * */
internal interface BasketDataSource {

    @POST("billing/basket/add-product/")
    suspend fun addProduct(@Body product: BasketProductApi): ApiResult<BasketItemApi, DefaultApiError>

    @POST("billing/checkout/")
    suspend fun checkout(@Body url: BasketUrlApi): ApiResult<BasketOrderApi, DefaultApiError>

    @GET("billing/orders/{orderId}/")
    suspend fun getOrderStatus(@Path("orderId") orderId: Long): ApiResult<BasketOrderApi, DefaultApiError>

}
