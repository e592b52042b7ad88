/*
 * A Retrofit interface whose single GET takes its full address at call time through @Url; the call
 * and its body are both nullable.
 */
package ru.welsavia.channelone.tv1player.p2p.checker

import valvovia.FeatureCheckerResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface FeatureCheckerApi {
    @GET
    fun getFeatures(@Url url: String): Call<FeatureCheckerResponse?>?
}
