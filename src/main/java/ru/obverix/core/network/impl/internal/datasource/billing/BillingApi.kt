/*
 * Declares Retrofit billing endpoints for payment options, vouchers, tariffs, products, purchases,
 * bank cards, paywalls and a partner activation status. Every call decodes its failures as
 * DefaultApiError. Two methods take a full URL through @Url instead of a fixed path.
 * getProductById and getProducts share one path and differ only in their query parameter.
 */
package ru.obverix.core.network.impl.internal.datasource.billing

import valvovia.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.billing.BankCardApi
import ru.obverix.core.network.api.models.billing.HboActivationApi
import ru.obverix.core.network.api.models.billing.OrderApi
import ru.obverix.core.network.api.models.billing.PaytureOptionsApi
import ru.obverix.core.network.api.models.billing.PaywallApi
import ru.obverix.core.network.api.models.billing.SuitableProductDataApi
import ru.obverix.core.network.api.models.billing.UpgradeTrialApi
import ru.obverix.core.network.api.models.billing.VoucherApi
import ru.obverix.core.network.api.models.common.LicenseTypeApi
import ru.obverix.core.network.api.models.common.SliceApi
import ru.obverix.core.network.api.models.common.purchase.ProductApi
import ru.obverix.core.network.api.models.common.purchase.ProductPurchaseDataApi
import ru.obverix.core.network.api.models.common.purchase.ProductTariffApi

internal interface BillingApi {

    @GET("billing/options/")
    suspend fun getOptions(): ApiResult<PaytureOptionsApi, DefaultApiError>

    @POST("billing/voucher/apply/")
    suspend fun applyVoucher(@Body voucher: VoucherApi): ApiResult<Unit, DefaultApiError>

    @GET("billing/tariffs/{id}/")
    suspend fun getTariffById(@Path("id") id: Long): ApiResult<ProductTariffApi, DefaultApiError>

    @GET
    suspend fun getProductTariff(@Url tariffUrl: String): ApiResult<ProductTariffApi, DefaultApiError>

    @GET
    suspend fun getSuitableProduct(
        @Url billingUrl: String
    ): ApiResult<SuitableProductDataApi, DefaultApiError>

    /**
     * Posts an UpgradeTrialApi body for the product in the path and returns an OrderApi.
     */
    @POST("billing/visitor/products/{product_id}/upgrade-to-full-cost/")
    suspend fun upgradeProductToFullCost(
        @Path("product_id") productId: Long,
        @Body body: UpgradeTrialApi
    ): ApiResult<OrderApi, DefaultApiError>

    @GET("billing/payment/bankcard/")
    suspend fun getBankCards(): ApiResult<List<BankCardApi>, DefaultApiError>

    @GET("billing/visitor/purchases/")
    suspend fun getAlreadyPurchasedProducts():
        ApiResult<List<ProductPurchaseDataApi>, DefaultApiError>

    /**
     * Both lookups decode ProductPurchaseDataApi: this one keys by purchase id, and the next keys
     * by access id under a different path.
     */
    @GET("billing/visitor/purchases/{id}/")
    suspend fun getProductByPurchaseId(
        @Path("id") purchaseId: Long
    ): ApiResult<ProductPurchaseDataApi, DefaultApiError>

    @GET("billing/visitor/access/{id}/")
    suspend fun getProductByAccessId(
        @Path("id") accessId: Long
    ): ApiResult<ProductPurchaseDataApi, DefaultApiError>

    /**
     * The id goes into the ids query parameter, and the result is still a SliceApi rather than a
     * single product.
     */
    @GET("billing/v2/products/partner/{partner}/")
    suspend fun getProductById(
        @Path("partner") partner: String,
        @Query("ids") id: Long
    ): ApiResult<SliceApi<ProductApi>, DefaultApiError>

    /**
     * The Retrofit converter setup turns the LicenseTypeApi value into the buy_type query string.
     */
    @GET("billing/v2/products/partner/{partner}/")
    suspend fun getProducts(
        @Path("partner") partner: String,
        @Query("buy_type") type: LicenseTypeApi,
    ): ApiResult<SliceApi<ProductApi>, DefaultApiError>

    /**
     * Here partner travels as a query parameter, whereas the product calls put it in the path.
     */
    @GET("billing/catalogue/paywall/{paywall_slug}/")
    suspend fun getPaywall(
        @Path("paywall_slug") paywallSlug: String,
        @Query("partner") partner: String
    ): ApiResult<PaywallApi, DefaultApiError>

    @GET("billing/partner/wbd/activation/")
    suspend fun getHboActivation(): ApiResult<HboActivationApi, DefaultApiError>
}
