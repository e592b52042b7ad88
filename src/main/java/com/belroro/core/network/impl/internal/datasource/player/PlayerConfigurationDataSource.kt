package com.belroro.core.network.impl.internal.datasource.player

import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import ru.obverix.core.network.api.models.common.playerconfig.PlayerConfigApi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * Data source (retrofit) for player configuration requests
 */
interface PlayerConfigurationDataSource {

    /**
     * getPlayerConfiguration and setPlayerConfiguration share the same path and the same
     * PlayerConfigApi type. A value read here can be sent back unchanged.
     */
    @GET("player-manager/config/")
    suspend fun getPlayerConfiguration(): ApiResult<PlayerConfigApi, DefaultApiError>

    @PUT("player-manager/config/")
    suspend fun setPlayerConfiguration(
        @Body config: PlayerConfigApi,
    ): ApiResult<Unit, DefaultApiError>
}
