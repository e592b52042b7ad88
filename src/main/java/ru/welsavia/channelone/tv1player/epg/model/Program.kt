/*
 * Holds one program-guide entry as an immutable value: identifiers, its Period, localized titles
 * and descriptions, ratings, start and stop times kept as ISO 8601 strings in rounded and
 * unrounded forms, and VOD and DVR flags. equals and hashCode are written out by hand over every
 * constructor property in the same order, so two instances are equal only when all 22 values
 * match. The derived canWatchFromBeginning takes no part in either. The companion's empty() builds
 * a placeholder instance with blank values.
 */
package ru.welsavia.channelone.tv1player.epg.model

/**
 * Only the contractor ids, categories, episodes, vod and vodAdInjectionsUrl accept null. In equals
 * a null list and an empty list are different values, so categories = null never equals categories
 * = emptyList().
 */
class Program(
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
    val descriptions: List<Description>,
    val start_dt_iso8601: String,
    val stop_dt_iso8601: String,
    val start_dt_iso8601_unrounded: String,
    val stop_dt_iso8601_unrounded: String,
    val title: String,
    val ratings: List<ProgramRating>,
    val vod: Vod?,
    val vodAdInjectionsUrl: String?,
    val isVodEnabled: Boolean,
    val isDvrEnabled: Boolean
) {

    /**
     * A program can be restarted from its start only while its DVR recording is enabled and its
     * period is known.
     */
    val canWatchFromBeginning: Boolean
        get() = isDvrEnabled && period.startTime > 0L

    /**
     * empty() fills the contractor ids with empty strings and the lists with emptyList() rather
     * than null. It sets isAdvertsAllowed to true while VOD and DVR are both false. Since
     * isDvrEnabled is false and the period starts at 0, canWatchFromBeginning on the result is
     * false. Each call builds a new instance.
     */
    companion object {
        // Placeholder program with empty values and a zero period
        fun empty() = Program(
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
            isDvrEnabled = false
        )
    }

    /**
     * Lists every constructor property in declaration order. Nested values print through their own
     * toString, and null properties print as the text null.
     */
    override fun toString(): String {
        return "Program(" +
                "epgId=$epgId, " +
                "period=$period, " +
                "projectId=$projectId, " +
                "programId=$programId, " +
                "programIdContractor=$programIdContractor, " +
                "seasonId=$seasonId, " +
                "seasonIdContractor=$seasonIdContractor, " +
                "categories=$categories, " +
                "episodes=$episodes, " +
                "isAdvertsAllowed=$isAdvertsAllowed, " +
                "titles=$titles, " +
                "descriptions=$descriptions, " +
                "start_dt_iso8601=$start_dt_iso8601, " +
                "stop_dt_iso8601=$stop_dt_iso8601, " +
                "start_dt_iso8601_unrounded=$start_dt_iso8601_unrounded, " +
                "stop_dt_iso8601_unrounded=$stop_dt_iso8601_unrounded, " +
                "title=$title, " +
                "ratings=$ratings, " +
                "vod=$vod, " +
                "vodAdInjectionsUrl=$vodAdInjectionsUrl, " +
                "isVodEnabled=$isVodEnabled, " +
                "isDvrEnabled=$isDvrEnabled" +
                ")"
    }

    /**
     * Checks each property in turn and returns false at the first mismatch. Lists are compared
     * through List.equals, element by element and in order, so the same ratings in a different
     * order make two programs unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Program) {
            return false
        }

        if (epgId != other.epgId) {
            return false
        }

        if (period != other.period) {
            return false
        }

        if (projectId != other.projectId) {
            return false
        }

        if (programId != other.programId) {
            return false
        }

        if (programIdContractor != other.programIdContractor) {
            return false
        }

        if (seasonId != other.seasonId) {
            return false
        }

        if (seasonIdContractor != other.seasonIdContractor) {
            return false
        }

        if (categories != other.categories) {
            return false
        }

        if (episodes != other.episodes) {
            return false
        }

        if (isAdvertsAllowed != other.isAdvertsAllowed) {
            return false
        }

        if (titles != other.titles) {
            return false
        }

        if (descriptions != other.descriptions) {
            return false
        }

        if (start_dt_iso8601 != other.start_dt_iso8601) {
            return false
        }

        if (stop_dt_iso8601 != other.stop_dt_iso8601) {
            return false
        }

        if (start_dt_iso8601_unrounded != other.start_dt_iso8601_unrounded) {
            return false
        }

        if (stop_dt_iso8601_unrounded != other.stop_dt_iso8601_unrounded) {
            return false
        }

        if (title != other.title) {
            return false
        }

        if (ratings != other.ratings) {
            return false
        }

        if (vod != other.vod) {
            return false
        }

        if (vodAdInjectionsUrl != other.vodAdInjectionsUrl) {
            return false
        }

        if (isVodEnabled != other.isVodEnabled) {
            return false
        }

        if (isDvrEnabled != other.isDvrEnabled) {
            return false
        }

        return true
    }

    /**
     * Combines the same 22 properties as equals, starting from 0 and multiplying by 31 before each
     * one, so equal programs always hash alike. Int overflow simply wraps around. A null property
     * adds 0, and each Boolean adds 1231 for true or 1237 for false.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + epgId.hashCode()
        result = 31 * result + period.hashCode()
        result = 31 * result + projectId.hashCode()
        result = 31 * result + programId.hashCode()
        result = 31 * result + (programIdContractor?.hashCode() ?: 0)
        result = 31 * result + seasonId.hashCode()
        result = 31 * result + (seasonIdContractor?.hashCode() ?: 0)
        // A null categories adds 0, while an empty list adds 1, the List hash of no elements. This
        // matches equals, which treats the two as different.
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (episodes?.hashCode() ?: 0)
        result = 31 * result + isAdvertsAllowed.hashCode()
        result = 31 * result + titles.hashCode()
        result = 31 * result + descriptions.hashCode()
        result = 31 * result + start_dt_iso8601.hashCode()
        result = 31 * result + stop_dt_iso8601.hashCode()
        result = 31 * result + start_dt_iso8601_unrounded.hashCode()
        result = 31 * result + stop_dt_iso8601_unrounded.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + ratings.hashCode()
        result = 31 * result + (vod?.hashCode() ?: 0)
        result = 31 * result + (vodAdInjectionsUrl?.hashCode() ?: 0)
        result = 31 * result + isVodEnabled.hashCode()
        result = 31 * result + isDvrEnabled.hashCode()
        return result
    }
}
