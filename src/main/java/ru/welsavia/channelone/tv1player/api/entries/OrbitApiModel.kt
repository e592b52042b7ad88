/*
 * Describes channel data returned by the Orbit API as Gson-mapped nullable fields, most of them
 * URLs of further endpoints, plus geographic, timezone, title and EPG settings. The raw
 * skip-button positions stay private and are read only through a getter that converts them to
 * AdRequest constants.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName
import ru.welsavia.channelone.tv1player.player.model.AdType as AdRequest

/**
 * Информация о канале полученная от Orbit API
 */
data class OrbitApiModel(
    @SerializedName("ad_injections_url")
    val adInjectionsUrl: String?,

    @SerializedName("dvr_ad_injections_url")
    val dvrAdInjectionsUrl: String?,

    @SerializedName("epg_api_url")
    val epgApiUrl: String?,

    @SerializedName("extras")
    val extras: ExtrasApiModel?,

    @SerializedName("restrictions_api_url")
    val restrictionsApiUrl: String?,

    @SerializedName("schedule_api_url")
    val scheduleApiUrl: String?,

    @SerializedName("streams_api_url")
    val streamsApiUrl: String?,

    @SerializedName("streams_api_v2_url")
    val streamsApiV2Url: String?,

    @SerializedName("streams_api_dvr_url")
    val streamsApiDvrUrl: String?,

    @SerializedName("geoname_ids")
    val geoNameIds: List<Int>?,

    @SerializedName("region_iso3166_2_codes")
    val regionIsoCode: List<String>?,

    @SerializedName("timezones")
    val timezones: List<String>?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("tns_heartbeat_url")
    val tnsHeartbeatUrl: String?,

    @SerializedName("epg_id")
    val epgId: Int?,

    @SerializedName("ad_skip_button_disabled_positions")
    private val _adSkipButtonDisabledPositions: List<String?>?

) {
    /**
     * Matches each string to an AdRequest constant by uppercasing it and comparing it exactly with
     * the enum names, so a value "x" matches only a constant named X, whatever its original case.
     */
    fun getAdSkipButtonDisabledPositions(): ArrayList<AdRequest>? {
        // A missing JSON key gives null, while an empty JSON list gives an empty result, so
        // callers can tell the two apart.
        if (_adSkipButtonDisabledPositions == null) return null
        val result = ArrayList<AdRequest>()
        _adSkipButtonDisabledPositions.forEach { strPos ->
            // Unknown or null positions are skipped
            strPos?.uppercase()?.let { upperPos -> AdRequest.values().find { it.name == upperPos } }?.let { result.add(it) }
        }
        // Input order is kept, and repeated input strings add repeated entries because each match
        // is appended on its own.
        return result
    }
}
