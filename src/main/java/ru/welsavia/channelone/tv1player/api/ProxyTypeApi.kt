/*
 * Retrofit endpoint returning a ProxyTypeItem; @GET has no path, so callers pass the full URL.
 */
package ru.welsavia.channelone.tv1player.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import ru.welsavia.channelone.tv1player.api.entries.ProxyTypeItem

internal interface ProxyTypeApi {
    @GET
    fun getProxyType(
        @Url url: String?
    ): Call<ProxyTypeItem>
}
