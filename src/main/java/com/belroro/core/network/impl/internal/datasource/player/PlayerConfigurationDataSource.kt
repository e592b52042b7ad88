package com.belroro.core.network.impl.internal.datasource.player

import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import valvovia.PlayerConfigurationApi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * Data source (retrofit) for player configuration requests
 */
interface PlayerConfigurationDataSource {

    /**
     * getPlayerConfiguration and setPlayerConfiguration share the same path and the same
     * PlayerConfigurationApi type. A value read here can be sent back unchanged.
     */
    @GET("player-manager/config/")
    suspend fun getPlayerConfiguration(): ApiResult<PlayerConfigurationApi, DefaultApiError>

    @PUT("player-manager/config/")
    suspend fun setPlayerConfiguration(
        @Body config: PlayerConfigurationApi,
    ): ApiResult<Unit, DefaultApiError>
}
