/*
 * Declares the socdem GET, which sends the token in the Authorization header to a full url given
 * per call. Also holds the status strings that SocdemFetcher compares against the response's
 * status field.
 */
package ru.welsavia.channelone.tv1player.providers

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

object SocdemProvider {
    interface SocdemApi {
        @GET
        fun getSocdemData(@Header("Authorization") token: String, @Url url: String): Call<JsonObject>
    }

    enum class SocdemStatus(val value: String) {
        SUCCESS("success"),
        NO_INFO("no_info");
    }
}
