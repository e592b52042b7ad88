/*
 * Models one catalogue title, such as a movie, season or live event, with every field defaulted so
 * that a partial JSON object or a Parcel can still build one. It turns the raw data into display
 * values: comma-joined name lists, year ranges, chip rows and colour ints. Nested types cover the
 * parent title, the HBO Max button data and fight cards. Each type has an EMPTY sentinel. Some
 * isEmpty checks compare by identity and others by value, so which check applies depends on the
 * type.
 */
package com.belroro.repositories.models

import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.pluralStringResource
import com.belroro.R
import com.belroro.extensions.capitalize
import com.belroro.extensions.formatRating
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.utils.safeParseColor
import com.belroro.widget.compose.theme.defaultBackground
import com.belroro.widget.compose.theme.defaultTextColor
import com.belroro.widget.compose.theme.seasonsBadgeColor
import com.belroro.widget.compose.widget.utils.toHexString
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Moshi reads the JSON key "series" into parentContentInfo and "parent" into parent, so both hold
 * ParentContentInfo. The colour fields default to the theme colours as hex strings.
 */
@Parcelize
data class Video(
    override val id: Long = 0,
    override val type: VideoType = VideoType.UNKNOWN,
    val title: String = "",
    val originalTitle: String = "",
    val slug: String = "",
    val premierYear: Int = 0,
    val shootEndYear: Int = 0,
    val shortDescription: String = "",
    val description: String = "",
    val badge: Badge = Badge.EMPTY,
    val labelText: String = "",
    val textColor: String = defaultTextColor.toHexString(),
    val labelColor: String = defaultTextColor.toHexString(),
    val mainGenre: Genre = Genre.EMPTY,
    val publicationDate: Date? = null,
    val seoTitle: String = "",
    val seoDescription: String = "",
    val ratingKinopoisk: Double = 0.0,
    val ratingImdb: Double = 0.0,
    val ratingObverix: Double = 0.0,
    val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
    val audioInfo: String = "",
    val subsInfo: String = "",
    val countries: List<Country> = listOf(),
    val studios: List<Studio> = listOf(),
    val tags: List<Tag> = listOf(),
    val genres: List<Genre> = listOf(),
    val persons: List<Person> = listOf(),
    val trailers: List<LineItem> = listOf(),
    val assets: VideoAssets = VideoAssets.EMPTY,
    val recommendations: List<Recommendation> = listOf(),
    val playbackUrl: String = "",
    val licenseTypes: List<LicenseType> = listOf(),
    val webUrl: String = "",
    val seasons: List<Season> = listOf(),
    val quote: String = "",
    val episodes: List<Episode> = listOf(),
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0,
    val backgroundColor: String = defaultBackground.toHexString(),
    val products: List<ProductGroups> = listOf(),
    @Json(name = "series") val parentContentInfo: ParentContentInfo = ParentContentInfo.EMPTY,
    val releaseYear: Int = 0,
    val endYear: Int = 0,
    @Json(name = "parent") val parent: ParentContentInfo = ParentContentInfo.EMPTY,
    val liveBroadcast: LiveBroadCast = LiveBroadCast.EMPTY,
    val fights : List<FightGroup> = listOf(),
    val audioLanguages : String = "",
    val subtitleLanguages : String = "",
    val interestingFacts: String? = null,
    val facts: List<Fact> = listOf(),
    val characters: List<Character> = listOf(),
    val showPersons: Boolean = false,
    val collections: List<TitleCollection> = listOf(),
    val hboMax: HboMax = HboMax.EMPTY,
) : VideoData, Parcelable {

    companion object {
        val EMPTY = Video()
    }

    // Each of these getters keeps only the persons of one PersonType and joins their names with ",
    // " in list order. Two directors "A" and "B" give "A, B", and a getter with no match gives "".
    val directors get() = persons.filter { it.type == PersonType.DIRECTOR }.joinToString(", ") { it.name }
    val actors get() = persons.filter { it.type == PersonType.ACTOR }.joinToString(", ") { it.name }
    val writers get() = persons.filter { it.type == PersonType.WRITERS }.joinToString(", ") { it.name }
    val athletes get() = persons.filter { it.type == PersonType.ATHLETE }.joinToString(", ") { it.name }
    // The joined names are lowercased as a whole before capitalize runs, so case in the source
    // names is not kept.
    val genresString get() = genres.joinToString(", ") { it.name }.lowercase().capitalize()
    // Main genre followed by at most one other genre
    val twoGenres get() = (listOf(mainGenre) + genres.filter { it.id != mainGenre.id }.take(1)).joinToString(", ") { it.name }
    // The announce label's colours as colour ints; an unparseable string falls back as
    // safeParseColor does.
    @get:ColorInt
    val labelBackgroundColor: Int get() = labelColor.safeParseColor().toArgb()
    // Same conversion as labelBackgroundColor, applied to textColor.
    @get:ColorInt
    val labelTextColor: Int get() = textColor.safeParseColor().toArgb()
    // The first studio, or an empty one when the list is empty.
    val studio: Studio get() = studios.firstOrNull() ?: Studio()
    fun hasTrailers(): Boolean = trailers.isNotEmpty()
    fun hasLabel(): Boolean = labelText.isNotBlank()
    // "NEW SEASON" becomes "New season".
    fun capitalizeLabel(): String = labelText.lowercase().capitalize()
    // Main genre followed by at most two other genres, none repeated
    val threeUniqueGenre get() = (listOf(mainGenre) + genres.filter { it.id != mainGenre.id }.distinctBy { it.id }.take(2)).joinToString(", ") { it.name }
    val countriesString get() = countries.joinToString(", ") { it.name }
    val studiosString get() = studios.joinToString(", ") { it.name }
    val commentators get() = persons.filter { it.type == PersonType.COMMENTATOR }.joinToString(", ") { it.name }

    // For a SEASON, the parent series' original title comes first, joined by a space. "Show" and
    // "Season 2" give "Show Season 2". An empty parent title leaves a leading space.
    val originalTitleString get() = when (type) {
        VideoType.SEASON -> "${parentContentInfo.originalTitle} $originalTitle"
        else -> originalTitle
    }

    // Color.parseColor throws IllegalArgumentException on a string it cannot parse; it does not
    // fall back as the label colours do.
    @get:ColorInt
    val backgroundColorInt: Int get() = Color.parseColor(backgroundColor)

    // Wraps the same ARGB int, so it fails on the same inputs as backgroundColorInt.
    val composeColor: ComposeColor get() = ComposeColor(backgroundColorInt)

    // A single year is shown when both years match or the type is MOVIE. Otherwise a SEASON shows
    // premierYear alone and other types show a range. For example, 2019 and 2022 give "2019—2022",
    // and 2019 with 0 gives the open range "2019—".
    val year
        get() = when {
            premierYear != shootEndYear && type != VideoType.MOVIE -> {
                when (type) {
                    VideoType.SEASON -> premierYear.toString()
                    else -> if(shootEndYear == 0)  "$premierYear—" else "$premierYear—$shootEndYear"
                }
            }
            else -> premierYear.toString()
        }

    // Applies the same rules as year to releaseYear and endYear; only listOfChipsAsRelease reads
    // it.
    private val yearAsRelease
        get() = when {
            releaseYear != endYear && type != VideoType.MOVIE -> {
                when (type) {
                    VideoType.SEASON -> releaseYear.toString()
                    else -> if(endYear == 0)  "$releaseYear—" else "$releaseYear—$endYear"
                }
            }
            else -> releaseYear.toString()
        }
    // Builds a fresh list on each read, in this order: rating, age, year, genres, tags.
    val listOfChips: List<Chips>
        get() = mutableListOf<Chips>().also {
            // The rating chip appears only when ratingObverix is non-zero, and uses plain
            // toString, so 8.0 shows as "8.0".
            if(ratingObverix != 0.0) it.add(RatingChip(ratingObverix.toString()))
            // The age chip is always added, for example "16+" when ageRestrictions.value is 16.
            it.add(BadgedChip.createChip("${ageRestrictions.value}+"))
            if (premierYear != 0) it.add(BadgedChip.createChip(year))
            when {
                // With no genres, mainGenre is shown alone. Otherwise only the first two entries
                // of genres appear, and mainGenre is not added.
                genres.isEmpty() -> it.add(BadgedChip.createChip(mainGenre.name))
                else -> genres.take(2).forEach { genre -> it.add(BadgedChip.createChip(genre.name)) }
            }
            tags.forEach { tag ->
                it.add(BadgedChip.createChip(tag.name))
            }
        }

    // Unlike listOfChips, the rating and year chips are always added, the rating goes through
    // formatRating, and every genre is included.
    val listOfChipsAsRelease: List<Chips>
        get() {
            val movieGenres = if(genres.isEmpty()) listOf(mainGenre) else genres
            val releaseElements = listOf<Chips>(
                RatingChip(ratingObverix.formatRating()),
                BadgedChip.createChip("${ageRestrictions.value}+"),
                BadgedChip.createChip(yearAsRelease)
            )
            val releaseAndGenres = releaseElements + movieGenres.map { BadgedChip.createChip(it.name) as Chips }
            return releaseAndGenres + tags.map { BadgedChip.createChip(it.name) as Chips }
        }

    // && binds tighter than ||, so downloading needs a season, TV movie or movie, plus either no
    // live broadcast or a broadcast whose status is Record. A movie with a live, non-recorded
    // broadcast returns false.
    fun downloadAvailable() =
        (type == VideoType.SEASON || isMovies) && (liveBroadcast.isEmpty() || hasLiveBroadCast() && liveBroadcast.status == LiveStatus.Record)

    // Identity check against the shared empty instance
    val isEmpty: Boolean get() = this === EMPTY

    // Both MOVIE and TV_MOVIE count as movies here. year still treats only MOVIE as a single year.
    val isMovies: Boolean get() = type == VideoType.TV_MOVIE || type == VideoType.MOVIE

    // True if any of the three ratings is non-zero; a negative rating also counts.
    fun hasRating(): Boolean =
        ratingObverix != 0.0 || ratingKinopoisk != 0.0 || ratingImdb != 0.0

    // Identity comparison, so only the shared Badge.EMPTY object counts as no badge; an equal copy
    // does not.
    fun hasBadge(): Boolean = this.badge !== Badge.EMPTY

    fun hasSeasons(): Boolean = this.seasons.isNotEmpty()

    // True when at least one episode has videoPublished set. An empty list gives false.
    fun hasPublishedEpisodes(): Boolean = this.episodes.any { it.videoPublished }

    fun hasLiveBroadCast() = !this.liveBroadcast.isEmpty()

    // Must run inside composition because pluralStringResource reads resources from the
    // composition. seasons.size is both the plural quantity and the format argument, so 3 seasons
    // selects the plural form for 3 and fills in 3.
    @Composable
    fun getSeasonsBadge(): Badge = Badge.valueOf(
        pluralStringResource(R.plurals.season_badge, seasons.size, seasons.size),
        seasonsBadgeColor, seasonsBadgeColor, 8
    )

    @Parcelize
    data class ParentContentInfo(
        val id: Long = 0,
        val title: String = "",
        val originalTitle: String = "",
        val slug: String = "",
        val type: VideoType = VideoType.UNKNOWN
    ) : Parcelable {
        // Identity comparison, so only the shared EMPTY instance counts as empty, not an equal
        // copy.
        val isEmpty get() = this === EMPTY

        companion object { val EMPTY = ParentContentInfo() }
    }

    @Parcelize
    data class HboMax(
        @Json(name = "showWatchOnHboMaxBtn") val showButton: Boolean = false,
        val deepLinks: HboMaxDeeplink = HboMaxDeeplink.EMPTY,
    ) : Parcelable {
        /**
         * Unlike most other isEmpty checks this compares by value, so any HboMax built with default
         * values counts as empty, including one rebuilt from a parcel.
         */
        val isEmpty get() = this == EMPTY

        companion object {
            val EMPTY = HboMax()
        }

        @Parcelize
        data class HboMaxDeeplink(
            val webUrl: String = "",
            @Json(name = "androidUrl") val deepLink: String = "",
        ) : Parcelable {
            companion object {
                val EMPTY = HboMaxDeeplink()
            }
        }
    }

    @Parcelize
    data class FightGroup(
        @Json(name = "left") val leftFighter: Fighter = Fighter.EMPTY,
        @Json(name = "right") val rightFighter: Fighter = Fighter.EMPTY
    ) : Parcelable {
        /**
         * Value comparison, so a group counts as empty whenever both fighters equal Fighter.EMPTY
         * by value, even if they are separate objects.
         */
        val isEmpty get() = this == EMPTY

        companion object {
            val EMPTY = FightGroup()
        }

        @Parcelize
        data class Fighter(
            val name : String = "",
            val country : Country = Country.EMPTY,
            val photoUrl : String = "",
            val statistics: List<Int> = listOf(),
            val description: String = ""
        ) : Parcelable {

            /**
             * Identity comparison, unlike FightGroup.isEmpty, so a default-valued Fighter that is
             * not the shared EMPTY object is not empty.
             */
            val isEmpty get() = this === EMPTY

            companion object {
                val EMPTY = Fighter()
            }

            @Parcelize
            data class Country(
                val name : String = "",
                val iconUrl : String = ""
            ) : Parcelable {
                /**
                 * Identity comparison against the shared EMPTY country, matching Fighter.isEmpty.
                 */
                val isEmpty get() = this === EMPTY

                companion object {
                    val EMPTY = Country()
                }
            }
        }
    }
}
