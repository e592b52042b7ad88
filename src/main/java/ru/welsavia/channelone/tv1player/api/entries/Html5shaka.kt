/*
 * Holds one optional integer, liveTimeDelta, which Gson reads from JSON.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class Html5shaka(@SerializedName("liveTimeDelta") val liveTimeDelta: Int?)
