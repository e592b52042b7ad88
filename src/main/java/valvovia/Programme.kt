/*
 * Holds one programme entry read by Gson, where each property takes its value from the JSON key in
 * its SerializedName. Every one of the 30 properties is nullable, and equals, hashCode and
 * toString each cover all 30 in declaration order, private ones included, so two entries are equal
 * only when every key matched. Nothing here validates values; for example, endTs may precede
 * beginTs.
 */
package valvovia

import ru.welsavia.channelone.tv1player.epg.model.Description
import ru.welsavia.channelone.tv1player.epg.model.ProgramRating
import ru.welsavia.channelone.tv1player.epg.model.ProgramTitle
import com.google.gson.annotations.SerializedName

import ru.welsavia.channelone.tv1player.api.entries.AdvertStream
import ru.welsavia.channelone.tv1player.api.entries.Tracking
import ru.welsavia.channelone.tv1player.api.entries.TvisEntry
import ru.welsavia.channelone.tv1player.api.entries.ValvoroTvisEntry

/**
 * JSON keys differ from Kotlin names, e.g. begin_ts fills beginTs, and a key absent from the JSON
 * leaves its property null. beginUnroundedTs, endUnroundedTs and programmeIdInContractorEpg are
 * private, so outside code sees them only through equals, hashCode and toString.
 */
class Programme(

    @SerializedName("begin_ts")
    val beginTs: Int?,

    @SerializedName("begin_unrounded_ts")
    private val beginUnroundedTs: Int?,

    @SerializedName("categories")
    val categories: List<Category>?,

    @SerializedName("end_ts")
    val endTs: Int?,

    @SerializedName("end_unrounded_ts")
    private val endUnroundedTs: Int?,

    @SerializedName("episodes")
    val episodes: List<Episode>?,

    @SerializedName("id")
    val id: Int?,

    @SerializedName("programme_id_in_contractor_epg")
    private val programmeIdInContractorEpg: String?,

    @SerializedName("project_id")
    val projectId: Int?,

    @SerializedName("project_id_in_contractor_epg")
    val projectIdInContractorEpg: String?,

    @SerializedName("season_id")
    val seasonId: Int?,

    @SerializedName("season_id_in_contractor_epg")
    val seasonIdInContractorEpg: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("advertisement_allowed")
    val advertisementAllowed: Boolean?,

    @SerializedName("titles")
    val titles: List<ProgramTitle>?,

    @SerializedName("descriptions")
    val descriptions: List<Description>?,

    @SerializedName("ads_config_object")
    val adsConfigObject: AdvertStream?,

    @SerializedName("tvis")
    val tvis: List<TvisEntry>?,

    @SerializedName("tracking")
    val tracking: Tracking?,

    @SerializedName("start_dt_iso8601")
    val startDtIso8601: String?,

    @SerializedName("stop_dt_iso8601")
    val stopDtIso8601: String?,

    @SerializedName("start_dt_iso8601_unrounded")
    val startDtIso8601Unrounded: String?,

    @SerializedName("stop_dt_iso8601_unrounded")
    val stopDtIso8601Unrounded: String?,

    @SerializedName("ratings")
    val ratings: List<ProgramRating>?,

    @SerializedName("streams_api_vod_url")
    val streamsApiVodUrl: String?,

    @SerializedName("poster_url")
    val posterUrl: String?,

    @SerializedName("vod_ad_injections_url")
    val vodAdInjectionsUrl: String?,

    @SerializedName("is_vod_enabled")
    val isVodEnabled: Boolean?,

    @SerializedName("is_dvr_enabled")
    val isDvrEnabled: Boolean?,

    @SerializedName("valvoro_tvis")
    val valvoroTvis: List<ValvoroTvisEntry>?
) {
    // Two nulls match each other, while null and a value never match; for example, beginTs null
    // against beginTs 0 returns false.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Programme is final, so this type check cannot admit a subclass with extra state.
        if (other !is Programme) return false

        if (beginTs != other.beginTs) return false
        if (beginUnroundedTs != other.beginUnroundedTs) return false
        // Lists match only with equal elements in the same order, and a null list differs from an
        // empty one, so [] and a missing categories key are unequal.
        if (categories != other.categories) return false
        if (endTs != other.endTs) return false
        if (endUnroundedTs != other.endUnroundedTs) return false
        if (episodes != other.episodes) return false
        if (id != other.id) return false
        if (programmeIdInContractorEpg != other.programmeIdInContractorEpg) return false
        if (projectId != other.projectId) return false
        if (projectIdInContractorEpg != other.projectIdInContractorEpg) return false
        if (seasonId != other.seasonId) return false
        if (seasonIdInContractorEpg != other.seasonIdInContractorEpg) return false
        if (title != other.title) return false
        if (advertisementAllowed != other.advertisementAllowed) return false
        if (titles != other.titles) return false
        if (descriptions != other.descriptions) return false
        // adsConfigObject, tvis and tracking compare through the equals of AdvertStream, TvisEntry
        // and Tracking; if those types keep reference equality, two separately parsed but
        // identical programmes differ here.
        if (adsConfigObject != other.adsConfigObject) return false
        if (tvis != other.tvis) return false
        if (tracking != other.tracking) return false
        // The ISO 8601 times are compared as text, so one instant written with a different offset
        // or precision counts as a difference.
        if (startDtIso8601 != other.startDtIso8601) return false
        if (stopDtIso8601 != other.stopDtIso8601) return false
        if (startDtIso8601Unrounded != other.startDtIso8601Unrounded) return false
        if (stopDtIso8601Unrounded != other.stopDtIso8601Unrounded) return false
        if (ratings != other.ratings) return false
        if (streamsApiVodUrl != other.streamsApiVodUrl) return false
        if (posterUrl != other.posterUrl) return false
        if (vodAdInjectionsUrl != other.vodAdInjectionsUrl) return false
        if (isVodEnabled != other.isVodEnabled) return false
        if (isDvrEnabled != other.isDvrEnabled) return false
        if (valvoroTvis != other.valvoroTvis) return false

        return true
    }

    // Mirrors equals field for field, so equal entries share a hash. hashCode on a null property
    // gives 0, so an entry with every property null hashes to 0, since 31 * 0 + 0 stays 0 at each
    // step.
    override fun hashCode(): Int {
        // Each step multiplies by 31 in Int arithmetic, which wraps past Int.MAX_VALUE without
        // error; that only changes the hash value.
        var result = beginTs.hashCode()
        result = 31 * result + beginUnroundedTs.hashCode()
        // List hashes are built from every element on each call and nothing is cached, so cost
        // grows with list length.
        result = 31 * result + categories.hashCode()
        result = 31 * result + endTs.hashCode()
        result = 31 * result + endUnroundedTs.hashCode()
        result = 31 * result + episodes.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + programmeIdInContractorEpg.hashCode()
        result = 31 * result + projectId.hashCode()
        result = 31 * result + projectIdInContractorEpg.hashCode()
        result = 31 * result + seasonId.hashCode()
        result = 31 * result + seasonIdInContractorEpg.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + advertisementAllowed.hashCode()
        result = 31 * result + titles.hashCode()
        result = 31 * result + descriptions.hashCode()
        result = 31 * result + adsConfigObject.hashCode()
        result = 31 * result + tvis.hashCode()
        result = 31 * result + tracking.hashCode()
        result = 31 * result + startDtIso8601.hashCode()
        result = 31 * result + stopDtIso8601.hashCode()
        result = 31 * result + startDtIso8601Unrounded.hashCode()
        result = 31 * result + stopDtIso8601Unrounded.hashCode()
        result = 31 * result + ratings.hashCode()
        result = 31 * result + streamsApiVodUrl.hashCode()
        result = 31 * result + posterUrl.hashCode()
        result = 31 * result + vodAdInjectionsUrl.hashCode()
        result = 31 * result + isVodEnabled.hashCode()
        result = 31 * result + isDvrEnabled.hashCode()
        // A new property must go into equals and hashCode together; adding it to hashCode alone
        // would let equal entries hash differently.
        result = 31 * result + valvoroTvis.hashCode()
        return result
    }

    // Some labels differ from the property names: programmeIdInContractorEpgAlter,
    // isAdvertsAllowed, advertStream and tvisEntries, plus snake_case for the four ISO times and
    // the two enabled flags, so a log search by property name can miss them.
    override fun toString(): String {
        // Nested values print through their own toString and null prints as null, so a fully empty
        // entry still lists all 30 labels.
        return "Programme(" +
                "beginTs=$beginTs, " +
                "beginUnroundedTs=$beginUnroundedTs, " +
                "categories=$categories, " +
                "endTs=$endTs, " +
                "endUnroundedTs=$endUnroundedTs, " +
                "episodes=$episodes, " +
                "id=$id, " +
                "programmeIdInContractorEpgAlter=$programmeIdInContractorEpg, " +
                "projectId=$projectId, " +
                "projectIdInContractorEpg=$projectIdInContractorEpg, " +
                "seasonId=$seasonId, " +
                "seasonIdInContractorEpg=$seasonIdInContractorEpg, " +
                "title=$title, " +
                "isAdvertsAllowed=$advertisementAllowed, " +
                "titles=$titles, " +
                "descriptions=$descriptions, " +
                "advertStream=$adsConfigObject, " +
                "tvisEntries=$tvis, " +
                "tracking=$tracking, " +
                "start_dt_iso8601=$startDtIso8601, " +
                "stop_dt_iso8601=$stopDtIso8601, " +
                "start_dt_iso8601_unrounded=$startDtIso8601Unrounded, " +
                "stop_dt_iso8601_unrounded=$stopDtIso8601Unrounded, " +
                "ratings=$ratings, " +
                "streamsApiVodUrl=$streamsApiVodUrl, " +
                "posterUrl=$posterUrl, " +
                "vodAdInjectionsUrl=$vodAdInjectionsUrl, " +
                "is_vod_enabled=$isVodEnabled, " +
                "is_dvr_enabled=$isDvrEnabled, " +
                "valvoroTvis=$valvoroTvis" +
                ")"
    }
}
