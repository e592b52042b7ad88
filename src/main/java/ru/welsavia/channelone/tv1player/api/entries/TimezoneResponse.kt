/*
 * Gson model of a timezone, a geoname id and an ISO 3166-2 region code.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class TimezoneResponse (
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("geoname_id")
    val geoNameId: Int?,
    @SerializedName("region_iso3166_2_code")
    val regionIsoCode: String?,
) {
    /**
     * True if any of the three fields is non-null, and false only when all three are null.
     */
    val hasAnyValue: Boolean
        get() = timezone != null ||
                geoNameId != null ||
                regionIsoCode != null
}
