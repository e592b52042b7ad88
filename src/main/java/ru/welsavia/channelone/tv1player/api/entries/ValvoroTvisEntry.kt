/*
 * Maps one Gson record of a url, an ISO 3166-2 region code and a geoname id, all nullable, and
 * gives it value equality, hashing and a readable string over those three fields.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class ValvoroTvisEntry constructor(
    @SerializedName("url") val url: String?,
    @SerializedName("region_iso3166_2_code") val regionIsoCode: String?,
    @SerializedName("geoname_id") val geoNameId: Int?
) {
    /**
     * Two entries are equal only when all three fields match, and a null in the same field on both
     * sides counts as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValvoroTvisEntry) return false

        if (url != other.url) return false
        if (regionIsoCode != other.regionIsoCode) return false
        if (geoNameId != other.geoNameId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an entry with all three fields null hashes to 0, which keeps
        // hashing consistent with equals.
        var result = url?.hashCode() ?: 0
        result = 31 * result + (regionIsoCode?.hashCode() ?: 0)
        result = 31 * result + (geoNameId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ValvoroTvisEntry(url=$url, regionIsoCode=$regionIsoCode, geoNameId=$geoNameId)"
    }
}
