/*
 * Declares the Retrofit endpoints for shared reference data such as genres, FAQ, onboarding, legal
 * pages and the client IP. Retrofit resolves each relative path against its base URL. Every call
 * is a suspend function returning t30 typed with the response model and DefaultApiError.
 */
package ru.obverix.core.network.impl.internal.datasource.common

import valvovia.t30
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.common.CatalogueApi
import ru.obverix.core.network.api.models.common.CatalogueTypeApi
import ru.obverix.core.network.api.models.common.DefaultAssetsApi
import ru.obverix.core.network.api.models.common.FaqListApi
import ru.obverix.core.network.api.models.common.GenreApi
import ru.obverix.core.network.api.models.common.IPResponseApi
import ru.obverix.core.network.api.models.common.LegalInfoApi
import ru.obverix.core.network.api.models.common.ProductContentApi
import ru.obverix.core.network.api.models.common.SupportContactApi
import ru.obverix.core.network.api.models.common.onboarding.OnBoardingApi

interface CommonApi {
    /**
     * Retrofit's string conversion turns the CatalogueTypeApi value into the catalogue_type query
     * value, so that converted form is what the server receives.
     */
    @GET("cms/catalogue/genres/")
    suspend fun getGenres(@Query("catalogue_type") catalogueType: CatalogueTypeApi): t30<List<GenreApi>, DefaultApiError>

    /**
     * productId fills {id} in the path, and catalogue_type narrows the genres in the same way as
     * in getGenres.
     */
    @GET("cms/products/products/{id}/genres/")
    suspend fun getProductGenres(@Path("id") productId: String, @Query("catalogue_type") catalogueType: CatalogueTypeApi): t30<List<GenreApi>, DefaultApiError>

    @GET("auth/v2/users/avatars/")
    suspend fun getAvailableAvatars(): t30<List<String>, DefaultApiError>

    @GET("cms/tech_pages/faq/")
    suspend fun getFaq(): t30<FaqListApi, DefaultApiError>

    @GET("cms/tech_pages/tech_contact/")
    suspend fun getSupportContacts(): t30<List<SupportContactApi>, DefaultApiError>

    @GET("cms/onboarding/")
    suspend fun getOnBoarding(): t30<List<OnBoardingApi>, DefaultApiError>

    @GET("cms/content/availability/")
    suspend fun getCatalogue(): t30<CatalogueApi, DefaultApiError>

    @GET("cms/assets/dummy/")
    suspend fun getDefaultAssets(): t30<DefaultAssetsApi, DefaultApiError>

    @GET("cms/tech_pages/legal/{id}/")
    suspend fun getLegal(@Path("id") id: Long): t30<LegalInfoApi, DefaultApiError>

    @GET("get-ip/")
    suspend fun getIP(): t30<IPResponseApi, DefaultApiError>

    /**
     * All ids travel as one external_ids query value, so a caller with several ids must join them
     * itself. The response map holds one list of ProductContentApi per string key.
     */
    @GET("cms/products/products_episodes/")
    suspend fun getProductContent(
        @Query("external_ids") ids: String,
    ): t30<Map<String, List<ProductContentApi>>, DefaultApiError>
}
