/*
 * Sends a GET to a URL supplied at call time, since @Url replaces the path, and reads no response
 * body.
 */
package ru.obverix.core.network.impl.internal.datasource.mediascope

import valvovia.t30
import retrofit2.http.GET
import retrofit2.http.Url
import ru.obverix.core.network.api.exceptions.DefaultApiError

interface MediaScopeApi {

    @GET
    suspend fun sendMediaScopeEvent(@Url url: String): t30<Unit, DefaultApiError>
}
