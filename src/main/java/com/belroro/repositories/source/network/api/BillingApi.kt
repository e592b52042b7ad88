/*
 * Declares the Retrofit billing endpoints for partner activation, payment options, vouchers, bank
 * cards, purchases, product and tariff lookups, and paywalls. Most paths are relative to the base
 * URL. getSuitableProduct and getProductTariff take their address through @Url instead, so the
 * caller supplies it. getPaywall and getSpecialOffer share one path and differ only in their query
 * parameters and response model.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.BankCard
import com.belroro.repositories.models.HboActivation
import com.belroro.repositories.models.Order
import com.belroro.repositories.models.PaytureOptions
import com.belroro.repositories.models.Paywall
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductPurchaseData
import com.belroro.repositories.models.ProductSpecialOffer
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.SuitableProductData
import com.belroro.repositories.models.UpgradeTrialRequest
import com.belroro.repositories.models.Voucher
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface BillingApi {


    @GET("billing/partner/wbd/activation/")
    suspend fun getHboActivation(): Response<HboActivation>


    @GET("billing/options/")
    suspend fun getOptions(): Response<PaytureOptions>

    @POST("billing/voucher/apply/")
    suspend fun applyVoucher(@Body voucher: Voucher): Response<Unit>

    @GET
    suspend fun getSuitableProduct(@Url billingUrl: String): Response<SuitableProductData>

    @GET("billing/payment/bankcard/")
    suspend fun getBankCards(): Response<List<BankCard>>

    @POST("billing/visitor/products/{product_id}/upgrade-to-full-cost/")
    suspend fun upgradeProductToFullCost(
        @Path("product_id") productId: Long,
        @Body body: UpgradeTrialRequest
    ): Response<Order>

    @GET("billing/visitor/purchases/")
    suspend fun getAlreadyPurchasedProducts(): Response<List<ProductPurchaseData>>

    @GET("billing/visitor/purchases/{id}/")
    suspend fun getProductByPurchaseId(@Path("id") purchaseId: Long): Response<ProductPurchaseData>

    /**
     * Same path as getProducts; this one filters by a single id in the ids parameter, while
     * getProducts filters by buy_type.
     */
    @GET("billing/v2/products/partner/{partner}/")
    suspend fun getProductById(
        @Path("partner") partner: String,
        @Query("ids") id: Long
    ): Response<Slice<Product>>

    /**
     * The buy_type text is the LicenseType value's string form.
     */
    @GET("billing/v2/products/partner/{partner}/")
    suspend fun getProducts(
        @Path("partner") partner: String,
        @Query("buy_type") type: LicenseType
    ): Response<Slice<Product>>

    /**
     * The partner goes in the query here, while the product calls put it in the path.
     */
    @GET("billing/catalogue/paywall/{paywall_slug}/")
    suspend fun getPaywall(
        @Path("paywall_slug") paywallSlug: String,
        @Query("partner") partner: String,
    ): Response<Paywall>

    /**
     * The special (retention) paywall: the same path, with the params the retention event names.
     */
    @GET("billing/catalogue/paywall/{paywall_slug}/")
    suspend fun getSpecialOffer(
        @Path("paywall_slug") paywallSlug: String,
        @QueryMap params: Map<String, String>,
    ): Response<ProductSpecialOffer>

    /**
     * Looks up one tariff by numeric id; getProductTariff returns the same model from a URL that
     * the caller gives.
     */
    @GET("billing/tariffs/{id}/")
    suspend fun getTariffById(
        @Path("id") id: Long
    ): Response<ProductTariff>

    /**
     * Returns the same ProductPurchaseData model as getProductByPurchaseId, but looked up by
     * access id.
     */
    @GET("billing/visitor/access/{id}/")
    suspend fun getProductByAccessId(@Path("id") accessId: Long): Response<ProductPurchaseData>

    @GET
    suspend fun getProductTariff(@Url tariffUrl: String): Response<ProductTariff>

}
