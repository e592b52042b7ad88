/*
 * Describes one restriction record from JSON: an optional time window given as begin and end
 * timestamps, lists of allowed and forbidden countries and geo values, and a broadcasting-allowed
 * flag, all of which may be null.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class RestrictionApiModel(
    @SerializedName("begin_ts")
    val beginTs: Long?,
    @SerializedName("end_ts")
    val endTs: Long?,
    @SerializedName("allowed_countries")
    val allowedCountries: List<String>?,
    @SerializedName("allowed_geo")
    val allowedGeo: List<String>?,
    @SerializedName("forbidden_countries")
    val forbiddenCountries: List<String>?,
    @SerializedName("forbidden_geo")
    val forbiddenGeo: List<String>?,
    @SerializedName("broadcasting_allowed")
    val broadcastingAllowed: Boolean?
)
