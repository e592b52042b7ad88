/*
 * Sends one GET to a whole URL given by the caller, with no response body.
 */
package com.belroro.core.network.impl.internal.datasource.mediascope

import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import retrofit2.http.GET
import retrofit2.http.Url

interface MediaScopeDataSource {
    @GET
    suspend fun sendMediaScopeEvent(@Url url: String): ApiResult<Unit, DefaultApiError>
}
