/*
 * Wraps each CommonApi call so that it never throws. On success it returns a Result holding the
 * unwrapped body and null. If the call or getBodyOrThrow throws any Throwable, it logs the error
 * with Timber and returns a fixed fallback value with the caught error. The catalogue is the only
 * response kept in memory; every other method calls the API each time. Because the fallback is
 * often an empty list or map, the error argument is what tells a failed load apart from an empty
 * reply.
 */
package com.belroro.repositories.common

import com.belroro.extensions.getBodyOrThrow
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
import com.belroro.repositories.source.network.api.CommonApi
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements CommonRepository on top of the injected CommonApi; every method follows the same
 * try/catch shape and differs only in the endpoint called and the fallback value returned.
 */
internal class CommonRepositoryImpl @Inject constructor(
    private val api: CommonApi
) : CommonRepository {

    // Cached after the first successful load
    private var catalogue: Catalogue? = null

    override suspend fun getOnBoarding(): Result<List<OnBoarding>> {
        val default = listOf<OnBoarding>()
        return try {
            Result(api.getOnBoarding().getBodyOrThrow(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(default, e)
        }
    }

    override suspend fun getLegal(assetId: Long): Result<LegalInfo> {
        val default = LegalInfo.EMPTY
        return try {
            Result(api.getLegal(assetId).getBodyOrThrow(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(default, e)
        }
    }

    override suspend fun getFaq(): Result<List<FaqList.FaqGroup>> {
        val default = listOf<FaqList.FaqGroup>()
        return try {
            // Only the mobile group part of the FAQ body is returned.
            Result(api.getFaq().getBodyOrThrow().getMobileGroup(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(default, e)
        }
    }

    override suspend fun getGenres(type: CatalogueType): Result<List<Genre>> {
        // Unlike the other list-returning methods, the fallback here holds one Genre.EMPTY entry
        // rather than being an empty list.
        val default = listOf(Genre.EMPTY)
        return try {
            // KINO_1_TV is served by its own endpoint, while every other CatalogueType is passed
            // through to getGenres.
            Result(
                if (type == CatalogueType.KINO_1_TV)
                    api.getKino1TvGenres().getBodyOrThrow()
                else api.getGenres(type).getBodyOrThrow(),
                null
            )
        } catch (e: Throwable) {
            Timber.e(e)
            Result(default, e)
        }
    }

    override suspend fun getIP(): Result<IPResponse> {
        val default = IPResponse.EMPTY
        return try {
            Result(api.getIP().getBodyOrThrow(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(default, e)
        }
    }

    override suspend fun getCatalogue(): Result<Catalogue> {
        val default = Catalogue.DEFAULT
        return try {
            // On a cache hit the stored catalogue is returned with no network call; on a miss the
            // body is fetched and stored through also before being returned.
            Result(
                if (catalogue != null) {
                    catalogue!!
                } else {
                    api.getCatalogue().getBodyOrThrow().also { catalogue = it }
                },
                null
            )
        } catch (e: Throwable) {
            Timber.e(e)
            Result(default, e)
        }
    }

    override suspend fun getSupportContacts(): Result<List<SupportContact>> {
        val default = listOf<SupportContact>()
        return try {
            Result(api.getSupportContacts().getBodyOrThrow(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(default, e)
        }
    }

    override suspend fun getProductContent(query: String): Result<Map<String, List<ProductContent>>> {
        val default = mapOf<String, List<ProductContent>>()
        return try {
            // The query string is forwarded unchanged, and the returned map is the API body as
            // given, with no filtering of its keys.
            Result(api.getProductContent(query).getBodyOrThrow(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(default, e)
        }
    }

    override suspend fun getDefaultAssets(): Result<DefaultAssets> {
        val default = DefaultAssets.EMPTY
        return try {
            Result(api.getDefaultAssets().getBodyOrThrow(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(default, e)
        }
    }

    override suspend fun getAvailableAvatars(): Result<List<String>> {
        val default = listOf<String>()
        return try {
            Result(api.getAvailableAvatars().getBodyOrThrow(), null)
        } catch (e: Throwable) {
            Timber.e(e)
            Result(default, e)
        }
    }

}
