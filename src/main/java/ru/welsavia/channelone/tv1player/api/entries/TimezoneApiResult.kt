/*
 * Gson wrapper whose result key holds the TimezoneResponse payload, or null.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class TimezoneApiResult (
    @SerializedName("result")
    val result: TimezoneResponse?
)
