package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.UnleashFeatures
import retrofit2.Response
import retrofit2.http.GET

/** The Unleash client API (feature definitions), on the toggles host. */
interface UnleashApi {

    @GET("api/client/features")
    suspend fun getFeatures(): Response<UnleashFeatures>
}
