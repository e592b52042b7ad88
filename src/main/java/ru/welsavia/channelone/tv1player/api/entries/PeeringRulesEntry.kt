/*
 * Holds three Gson-parsed rule lists (off, upload and download), each a list of string-to-string
 * maps, or null when the key is absent.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class PeeringRulesEntry(
    @SerializedName("off")
    val off: List<Map<String, String>>?,
    @SerializedName("upload")
    val upload: List<Map<String, String>>?,
    @SerializedName("download")
    val download: List<Map<String, String>>?
)
