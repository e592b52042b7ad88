/*
 * Declares the Retrofit endpoints for billing: options, visitor access and purchases, partner
 * products, vouchers, a partner activation, trial upgrades, bank cards, tariffs, suitable products
 * and paywalls. Every method is a suspend call that returns an ApiResult with DefaultApiError.
 * Most paths are fixed templates, but getProductTariff and getSuitableProduct take a full address
 * through @Url, which replaces the base URL path. Unlike the auth and basket sources, this
 * interface is not internal.
 */
package com.belroro.core.network.impl.internal.datasource.billing

import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import ru.obverix.core.network.api.models.billing.BankCardApi
import ru.obverix.core.network.api.models.common.LicenseTypeApi
import com.belroro.core.network.api.models.common.SliceApi
import ru.obverix.core.network.api.models.billing.HboActivationApi
import ru.obverix.core.network.api.models.billing.OrderApi
import valvovia.PaginatedOptionsResponse
import ru.obverix.core.network.api.models.billing.PaywallApi
import com.belroro.core.network.api.models.common.purchase.ProductApi
import ru.obverix.core.network.api.models.common.purchase.ProductPurchaseDataApi
import valvovia.SuitableProductData
import valvovia.TariffApi
import valvovia.UpgradeTrialApi
import valvovia.VoucherRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Api interface for work with flush products and payment logic
 * */
interface BillingDataSource {

    /**
     * Returns a paginated wrapper but sends no paging parameter, so only the server's default page
     * is requested.
     */
    @GET("billing/options/")
    suspend fun getOptions(): ApiResult<PaginatedOptionsResponse, DefaultApiError>

    /**
     * supportRetry defaults to null, and Retrofit omits null query values, so the flag is sent
     * only when a caller sets it; the same holds for the two purchase calls below.
     */
    @GET("billing/visitor/access/{id}/")
    suspend fun getProductByAccessId(
        @Path("id") accessId: Long,
        @Query("supportRetryAccessFeature") supportRetry: Boolean? = null,
    ): ApiResult<ProductPurchaseDataApi, DefaultApiError>

    @GET("billing/visitor/purchases/{id}/")
    suspend fun getProductByPurchaseId(
        @Path("id") purchaseId: Long,
        @Query("supportRetryAccessFeature") supportRetry: Boolean? = null,
    ): ApiResult<ProductPurchaseDataApi, DefaultApiError>

    @GET("billing/visitor/purchases/")
    suspend fun getAlreadyPurchasedProducts(
        @Query("supportRetryAccessFeature") supportRetry: Boolean? = null,
    ): ApiResult<List<ProductPurchaseDataApi>, DefaultApiError>

    /**
     * Shares its path with getProducts and differs only in the query. This call sends one Long as
     * ids, as in ids=42, while getProducts sends buy_type from LicenseTypeApi. Both return a
     * SliceApi of products.
     */
    @GET("billing/v2/products/partner/{partner}/")
    suspend fun getProductById(
        @Path("partner") partner: String,
        @Query("ids") id: Long
    ): ApiResult<SliceApi<ProductApi>, DefaultApiError>

    @GET("billing/v2/products/partner/{partner}/")
    suspend fun getProducts(
        @Path("partner") partner: String,
        @Query("buy_type") type: LicenseTypeApi
    ): ApiResult<SliceApi<ProductApi>, DefaultApiError>

    @POST("billing/voucher/apply/")
    suspend fun applyVoucher(@Body voucher: VoucherRequest): ApiResult<Unit, DefaultApiError>

    /**
     * Takes no arguments because the partner segment is fixed in the path.
     */
    @GET("billing/partner/wbd/activation/")
    suspend fun getHboActivation(): ApiResult<HboActivationApi, DefaultApiError>

    /**
     * productId fills {product_id} and UpgradeTrialApi is the POST body. The result is an
     * OrderApi, not a product.
     */
    @POST("billing/visitor/products/{product_id}/upgrade-to-full-cost/")
    suspend fun upgradeProductToFullCost(
        @Path("product_id") productId: Long,
        @Body body: UpgradeTrialApi
    ): ApiResult<OrderApi, DefaultApiError>

    /**
     * Returns a plain list with no paging, unlike getOptions.
     */
    @GET("billing/payment/bankcard/")
    suspend fun getBankCards(): ApiResult<List<BankCardApi>, DefaultApiError>

    /*
        The method is used to get tariff data by the tariff url.
    */
    @GET
    suspend fun getProductTariff(@Url tariffUrl: String): ApiResult<TariffApi, DefaultApiError>

    /*
        The getTariffById is used to get tariff info by tariff ID.
    */
    @GET("billing/tariffs/{id}/")
    suspend fun getTariffById(@Path("id") id: Long): ApiResult<TariffApi, DefaultApiError>

    /*
        The method is used to get the suitable product data by the billing url.
    */
    @GET
    suspend fun getSuitableProduct(@Url billingUrl: String): ApiResult<SuitableProductData, DefaultApiError>

    /**
     * paywallSlug fills the path and partner goes into the query, so slug main with partner x
     * gives billing/catalogue/paywall/main/?partner=x.
     */
    @GET("billing/catalogue/paywall/{paywall_slug}/")
    suspend fun getPaywall(
        @Path("paywall_slug") paywallSlug: String,
        @Query("partner") partner: String
    ): ApiResult<PaywallApi, DefaultApiError>
}
