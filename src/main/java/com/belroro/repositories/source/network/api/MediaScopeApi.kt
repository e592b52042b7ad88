/*
 * Sends a GET to the URL the caller passes: an absolute @Url replaces the base URL, and the
 * response body is discarded.
 */
package com.belroro.repositories.source.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface MediaScopeApi {

    @GET
    suspend fun sendMediaScope(@Url url: String): Response<Unit>

}
