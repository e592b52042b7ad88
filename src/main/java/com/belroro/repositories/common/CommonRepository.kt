/*
 * Declares the suspending contract for app-wide shared content such as onboarding, legal, FAQ,
 * genres, catalogue, contacts and assets. Every member is a suspend function returning a Result,
 * so callers must run inside a coroutine and unwrap the Result to reach the data or handle its
 * other outcome.
 */
package com.belroro.repositories.common

import com.belroro.repositories.Result
import com.belroro.repositories.models.Catalogue
import com.belroro.repositories.models.OnBoarding
import com.belroro.repositories.models.ProductContent
import com.belroro.repositories.models.DefaultAssets
import com.belroro.repositories.models.FaqList
import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.IPResponse
import com.belroro.repositories.models.LegalInfo
import com.belroro.repositories.models.SupportContact
import com.belroro.repositories.source.network.api.CatalogueType

interface CommonRepository {
    suspend fun getOnBoarding(): Result<List<OnBoarding>>
    /**
     * The legal text is looked up per asset id, unlike the other calls here, which take no key or
     * only a filter.
     */
    suspend fun getLegal(assetId: Long): Result<LegalInfo>
    suspend fun getFaq(): Result<List<FaqList.FaqGroup>>
    suspend fun getGenres(type: CatalogueType): Result<List<Genre>>
    suspend fun getIP(): Result<IPResponse>
    suspend fun getCatalogue(): Result<Catalogue>
    suspend fun getSupportContacts(): Result<List<SupportContact>>
    suspend fun getProductContent(query: String): Result<Map<String, List<ProductContent>>>
    suspend fun getDefaultAssets(): Result<DefaultAssets>
    suspend fun getAvailableAvatars(): Result<List<String>>
}
