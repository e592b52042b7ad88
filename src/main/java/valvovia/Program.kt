/*
 * Holds one EPG programme entry with its timing, titles, ratings and VOD data, and projects it to
 * the smaller PlayerProgram. empty() builds a fixed blank instance that isDefault compares against
 * through data-class equality.
 */
package valvovia

import ru.welsavia.channelone.tv1player.api.entries.ValvoroTvisEntry
import ru.welsavia.channelone.tv1player.epg.model.Period
import ru.welsavia.channelone.tv1player.epg.model.ProgramTitle

data class Program(
    val epgId: String,
    val period: Period,
    val projectId: String,
    val programId: String,
    val programIdContractor: String?,
    val seasonId: String,
    val seasonIdContractor: String?,
    val categories: List<Category>?,
    val episodes: List<Episode>?,
    val isAdvertsAllowed: Boolean,
    val titles: List<ProgramTitle>,
    val descriptions: List<LocalizedDescription>,
    val start_dt_iso8601: String,
    val stop_dt_iso8601: String,
    val start_dt_iso8601_unrounded: String,
    val stop_dt_iso8601_unrounded: String,
    val title: String,
    val ratings: List<ProgramRating>,
    val vod: Vod?,
    val vodAdInjectionsUrl: String?,
    val isVodEnabled: Boolean = false,
    val isDvrEnabled: Boolean = false,
    val valvoroTvis: List<ValvoroTvisEntry>?,
) {
    /**
     * Data-class equality checks every field, so a Program counts as default only if it matches
     * empty() exactly. A program whose programIdContractor is null instead of an empty string, or
     * whose isAdvertsAllowed is false, is not default.
     */
    fun isDefault() = this == empty()

    /**
     * A programId of "42" becomes 42, and a non-numeric id such as "abc" becomes -1. The poster is
     * vod.poster when not blank, else vod.defaultPoster when not blank, else an empty string. For
     * example, a poster of " " with defaultPoster "p.jpg" yields "p.jpg".
     */
    fun toPlayerProgram(): PlayerProgram {
        return PlayerProgram(
            programId = programId.toIntOrNull() ?: -1,
            titles = titles,
            descriptions = descriptions,
            ratings = ratings,
            startDtIso8601 = start_dt_iso8601,
            stopDtIso8601 = stop_dt_iso8601,
            startDtIso8601Unrounded = start_dt_iso8601_unrounded,
            stopDtIso8601Unrounded = stop_dt_iso8601_unrounded,
            title = title,
            isVodEnabled = isVodEnabled,
            isDvrEnabled = isDvrEnabled,
            vodPoster = vod?.poster?.takeIf(String::isNotBlank) ?: vod?.defaultPoster?.takeIf(String::isNotBlank) ?: ""
        )
    }

    companion object {
        /**
         * Builds a new instance on each call. Lists are empty rather than null and both contractor
         * ids are empty strings, and isDefault depends on these exact values.
         */
        fun empty(): Program {
            return Program(
                epgId = "",
                period = Period(0L, 0L),
                projectId = "",
                programId = "",
                programIdContractor = "",
                seasonId = "",
                seasonIdContractor = "",
                categories = emptyList(),
                episodes = emptyList(),
                isAdvertsAllowed = true,
                titles = emptyList(),
                descriptions = emptyList(),
                start_dt_iso8601 = "",
                stop_dt_iso8601 = "",
                start_dt_iso8601_unrounded = "",
                stop_dt_iso8601_unrounded = "",
                title = "",
                ratings = emptyList(),
                vod = null,
                vodAdInjectionsUrl = null,
                isVodEnabled = false,
                isDvrEnabled = false,
                valvoroTvis = emptyList()
            )
        }
    }
}
