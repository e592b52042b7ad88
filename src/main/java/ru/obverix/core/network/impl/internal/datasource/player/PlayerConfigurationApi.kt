/*
 * Reads and replaces the player configuration at one path: GET returns a PlayerConfigApi, and PUT
 * sends one back as the body and returns no body.
 */
package ru.obverix.core.network.impl.internal.datasource.player

import valvovia.t30
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.common.playerconfig.PlayerConfigApi

internal interface PlayerConfigurationApi {

    @GET("player-manager/config/")
    suspend fun getPlayerConfiguration(): t30<PlayerConfigApi, DefaultApiError>

    @PUT("player-manager/config/")
    suspend fun setPlayerConfiguration(
        @Body config: PlayerConfigApi
    ): t30<Unit, DefaultApiError>
}
