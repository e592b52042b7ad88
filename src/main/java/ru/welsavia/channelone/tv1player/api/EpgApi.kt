/*
 * Declares a Retrofit call that downloads an EPG response from an address given by each caller.
 */
package ru.welsavia.channelone.tv1player.api

import ru.welsavia.channelone.tv1player.epg.model.EpgResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface EpgApi {

    @GET
    fun getEpg(@Url url: String): Call<EpgResponse>
}
