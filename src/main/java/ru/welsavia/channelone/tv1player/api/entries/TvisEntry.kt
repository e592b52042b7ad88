/*
 * Gson model holding one nullable URL read from the tvis_url key.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class TvisEntry (
    @SerializedName("tvis_url")
    val tvisUrl: String?
)
