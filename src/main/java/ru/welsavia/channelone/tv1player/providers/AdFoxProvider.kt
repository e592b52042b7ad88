/*
 * Holds the Retrofit GET that fetches an Lpdid from a full url; LpdidFetcher creates it from a
 * Retrofit instance.
 */
package ru.welsavia.channelone.tv1player.providers

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

import ru.welsavia.channelone.tv1player.api.entries.Lpdid

object AdFoxProvider {
    interface AdApi {
        @GET
        fun getLpdid(@Url url: String): Call<Lpdid>?
    }
}
