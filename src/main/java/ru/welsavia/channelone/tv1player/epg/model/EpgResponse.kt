/*
 * Holds a whole EPG reply as Gson fills it from JSON. It carries channel id, current timestamp,
 * programmes, advert configuration, TVIS entries, tracking, timezone seconds, title and default
 * poster URL. Every field is nullable, so a reply missing any key still parses, and readers must
 * check for null. Six fields have public getters. Channel id, current timestamp, timezone and
 * title are private, and outside the class only toString shows them.
 */
package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName
import ru.welsavia.channelone.tv1player.api.entries.AdvertStream
import ru.welsavia.channelone.tv1player.api.entries.Tracking
import ru.welsavia.channelone.tv1player.api.entries.TvisEntry

class EpgResponse {

    @SerializedName("channel_id_in_contractor_epg")
    private var channelIdInContractorEpg: String? = null

    @SerializedName("current_ts")
    private var currentTs: Int? = null

    @SerializedName("id")
    internal var id: Int? = null

    @SerializedName("programmes")
    internal var programmes: List<Programme>? = null

    /**
     * Filled from the JSON key ads_config_object, whose name differs from the field's.
     */
    @SerializedName("ads_config_object")
    internal var advertStream: AdvertStream? = null

    /**
     * Null when the tvis key is absent, but an empty list when the array is empty.
     */
    @SerializedName("tvis")
    internal var tvisEntries: List<TvisEntry>? = null

    @SerializedName("tracking")
    internal var tracking: Tracking? = null

    @SerializedName("timezone_sec")
    private var timezoneSec: Int? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("default_poster_url")
    internal var defaultPosterUrl: String? = null

    fun getAdvertStream(): AdvertStream? {
        return advertStream
    }

    fun getDefaultPosterUrl(): String? {
        return defaultPosterUrl
    }

    fun getId(): Int? {
        return id
    }

    fun getProgrammes(): List<Programme>? {
        return programmes
    }

    fun getTracking(): Tracking? {
        return tracking
    }

    fun getTvisEntries(): List<TvisEntry>? {
        return tvisEntries
    }


    /**
     * Compares all ten fields, private ones included. Lists compare element by element, so two
     * replies match only when every Programme and TvisEntry also compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpgResponse) return false

        if (channelIdInContractorEpg != other.channelIdInContractorEpg) return false
        if (currentTs != other.currentTs) return false
        if (id != other.id) return false
        if (programmes != other.programmes) return false
        if (advertStream != other.advertStream) return false
        if (tvisEntries != other.tvisEntries) return false
        if (tracking != other.tracking) return false
        if (timezoneSec != other.timezoneSec) return false
        if (title != other.title) return false
        if (defaultPosterUrl != other.defaultPosterUrl) return false

        return true
    }

    /**
     * Folds the ten fields in declaration order with factor 31, and a null field adds 0. So
     * currentTs null and currentTs 0 give the same hash.
     */
    override fun hashCode(): Int {
        var result = channelIdInContractorEpg?.hashCode() ?: 0
        result = 31 * result + (currentTs ?: 0)
        result = 31 * result + (id ?: 0)
        result = 31 * result + (programmes?.hashCode() ?: 0)
        result = 31 * result + (advertStream?.hashCode() ?: 0)
        result = 31 * result + (tvisEntries?.hashCode() ?: 0)
        result = 31 * result + (tracking?.hashCode() ?: 0)
        result = 31 * result + (timezoneSec ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (defaultPosterUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EpgResponse(channelIdInContractorEpg=$channelIdInContractorEpg, currentTs=$currentTs, id=$id, programmes=$programmes, advertStream=$advertStream, tvisEntries=$tvisEntries, tracking=$tracking, timezoneSec=$timezoneSec, title=$title, defaultPosterUrl=$defaultPosterUrl)"
    }

}
