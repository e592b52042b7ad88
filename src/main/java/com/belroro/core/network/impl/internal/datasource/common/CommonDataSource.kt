/*
 * Declares Retrofit endpoints for shared CMS reference data: onboarding, legal pages, default
 * assets, FAQ, client IP, support contacts, genres, catalogue availability, episode content and
 * avatars. Each suspend method maps to one GET whose relative path is resolved against the
 * Retrofit base URL. Each returns an ApiResult typed by the response body and DefaultApiError. The
 * methods share no state and can be called in any order.
 */
package com.belroro.core.network.impl.internal.datasource.common

import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import ru.obverix.core.network.api.models.common.CatalogueApi
import ru.obverix.core.network.api.models.common.DefaultAssetsApi
import ru.obverix.core.network.api.models.common.FaqListApi
import valvovia.GenreApi
import ru.obverix.core.network.api.models.common.IPResponseApi
import ru.obverix.core.network.api.models.common.LegalInfoApi
import valvovia.OnBoardingApi
import ru.obverix.core.network.api.models.common.ProductContentApi
import valvovia.SupportContact
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CommonDataSource {
    @GET("cms/onboarding/")
    suspend fun getOnBoarding(): ApiResult<List<OnBoardingApi>, DefaultApiError>

    /**
     * The id is substituted into the {id} segment, so getLegal(5) requests
     * cms/tech_pages/legal/5/.
     */
    @GET("cms/tech_pages/legal/{id}/")
    suspend fun getLegal(@Path("id") id: Long): ApiResult<LegalInfoApi, DefaultApiError>

    @GET("cms/assets/dummy/")
    suspend fun getDefaultAssets(): ApiResult<DefaultAssetsApi, DefaultApiError>

    @GET("cms/tech_pages/faq/")
    suspend fun getFaq(): ApiResult<FaqListApi, DefaultApiError>

    @GET("get-ip/")
    suspend fun getIP(): ApiResult<IPResponseApi, DefaultApiError>

    @GET("cms/tech_pages/tech_contact/")
    suspend fun getSupportContacts(): ApiResult<List<SupportContact>, DefaultApiError>

    /**
     * The catalogueId argument is sent as the catalogue_type query parameter, not as a path
     * segment.
     */
    @GET("cms/catalogue/genres/")
    suspend fun getGenres(
        @Query("catalogue_type") catalogueId: String,
    ): ApiResult<List<GenreApi>, DefaultApiError>

    /**
     * The product id goes into the path, and catalogueId is again sent as catalogue_type, so the
     * same genre list can be narrowed to one product.
     */
    @GET("cms/products/products/{id}/genres/")
    suspend fun getProductGenres(
        @Path("id") productId: String,
        @Query("catalogue_type") catalogueId: String,
    ): ApiResult<List<GenreApi>, DefaultApiError>

    @GET("cms/content/availability/")
    suspend fun getCatalogue(): ApiResult<CatalogueApi, DefaultApiError>

    /**
     * All ids travel in one external_ids parameter, so the caller must join them into a single
     * string. The response is a map from String keys to lists of ProductContentApi.
     */
    @GET("cms/products/products_episodes/")
    suspend fun getProductContent(
        @Query("external_ids") ids: String,
    ): ApiResult<Map<String, List<ProductContentApi>>, DefaultApiError>

    @GET("auth/v2/users/avatars/")
    suspend fun getAvailableAvatars(): ApiResult<List<String>, DefaultApiError>
}
