/*
 * Gson model of an API URL, a token and a string list, each nullable.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class SocdemEntry(
    @SerializedName("api_url")
    val apiUrl: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("map")
    val map: List<String>?
)
