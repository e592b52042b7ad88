/*
 * Declares the basket endpoints: adding a product, checking the basket out and reading an order's
 * status. Checkout and the status lookup both decode to BasketCheckout.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.Basket
import com.belroro.repositories.models.BasketCheckout
import com.belroro.repositories.models.BasketLine
import com.belroro.repositories.models.BasketProduct
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BasketApi {
    @POST("billing/basket/add-product/")
    suspend fun putProductToBasket(@Body basketProduct: BasketProduct): Response<BasketLine>

    @POST("billing/checkout/")
    suspend fun basketCheckout(@Body basket: Basket): Response<BasketCheckout>

    @GET("billing/orders/{orderId}/")
    suspend fun orderStatus(@Path("orderId") orderId: Long): Response<BasketCheckout>
}
