/*
 * Models one video item, such as a movie, season, episode or live event, as an immutable data
 * class in which every field has a default, so callers can build it with only the named arguments
 * they have. The derived properties in the body read the persons, genres, type, parentContentInfo
 * and liveBroadcast fields, and recompute their result on every access. EMPTY is a shared instance
 * made from the defaults alone.
 */
package valvovia

import com.belroro.extensions.capitalize as capitalizeFirst
import com.belroro.repositories.models.Fact as InterestingFact
import com.belroro.repositories.models.Genre as ContentFilter
import com.belroro.repositories.models.LineItem as MediaAsset
import com.belroro.repositories.models.LiveBroadCast as LiveBroadcast
import com.belroro.repositories.models.Person as CastMember
import com.belroro.repositories.models.PersonType as PersonRole
import com.belroro.repositories.models.ProductGroups as ContentProduct
import com.belroro.repositories.models.Tag as VideoTag
import com.belroro.repositories.models.TitleCollection as VideoCollect
import com.belroro.repositories.models.Video.FightGroup as Fight
import com.belroro.repositories.models.Video.HboMax as RatingType
import com.belroro.repositories.source.network.api.LicenseType as VideoPlaybackInfo
import com.belroro.widget.compose.theme.defaultBackground
import com.belroro.widget.compose.theme.defaultTextColor
import com.belroro.widget.compose.widget.utils.toHexString
import java.util.Date

/**
 * Основная модель видеоконтента.
 *
 * Содержит всю информацию о фильме, сериале и других видеоматериалах.
 * Включает метаданные, связи с другими сущностями, данные для воспроизведения и SEO.
 */
data class Video(
    val id: Long = 0L,
    val type: ContentType = ContentType.UNKNOWN,
    val title: String = "",
    val originalTitle: String = "",
    val slug: String = "",  // URL-идентификатор
    val premierYear: Int = 0,
    val shootEndYear: Int = 0,
    val shortDescription: String = "",
    val description: String = "",
    val badge: Badge = Badge.DEFAULT,
    val labelText: String = "",
    val textColor: String = defaultTextColor.toHexString(),
    val labelColor: String = defaultTextColor.toHexString(),
    val mainGenre: ContentFilter = ContentFilter.EMPTY,
    val publicationDate: Date? = null,
    val seoTitle: String = "",
    val seoDescription: String = "",
    val ratingKinopoisk: Double = 0.0,
    val ratingImdb: Double = 0.0,
    val ratingObverix: Double = 0.0,
    val ageRestrictions: AgeRating = AgeRating.Age18,
    val audioInfo: String = "",
    val subsInfo: String = "",
    val countries: List<Country> = emptyList(),
    val studios: List<Studio> = emptyList(),
    val tags: List<VideoTag> = emptyList(),
    val genres: List<ContentFilter> = emptyList(),
    val persons: List<CastMember> = emptyList(),
    val trailers: List<MediaAsset> = emptyList(),
    val assets: VideoAssets = VideoAssets.EMPTY,
    val recommendations: List<Video> = emptyList(),
    val playbackUrl: String = "",
    val licenseTypes: List<VideoPlaybackInfo> = emptyList(),
    val webUrl: String = "",
    val seasons: List<Video> = emptyList(),
    val quote: String = "",
    val episodes: List<Episode> = emptyList(),
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0,
    val backgroundColor: String = defaultBackground.toHexString(),
    val products: List<ContentProduct> = emptyList(),
    val parentContentInfo: ParentContentInfo = ParentContentInfo.EMPTY,
    val releaseYear: Int = 0,
    val endYear: Int = 0,
    val parent: ParentContentInfo = ParentContentInfo.EMPTY,
    val liveBroadcast: LiveBroadcast = LiveBroadcast.EMPTY,
    val fights: List<Fight> = emptyList(),
    val audioLanguages: String = "",
    val subtitleLanguages: String = "",
    val interestingFacts: String? = null,
    val facts: List<InterestingFact> = emptyList(),
    val characters: List<Character> = emptyList(),
    val showPersons: Boolean = false,
    val collections: List<VideoCollect> = emptyList(),
    val hboMax: RatingType = RatingType.EMPTY,
) {
    // Keeps only persons whose type is ACTOR and joins their names with ", " in list order, so
    // actors A and B give "A, B" and no actors gives an empty string; the list is filtered again
    // on each read.
    val actors: String
        get() = persons.filter { it.type == PersonRole.ACTOR }.joinToString(", ") { it.name }

    // Same join as actors, but for the ATHLETE role.
    val athletes: String
        get() = persons.filter { it.type == PersonRole.ATHLETE }.joinToString(", ") { it.name }

    // Same join as actors, but for the COMMENTATOR role.
    val commentators: String
        get() = persons.filter { it.type == PersonRole.COMMENTATOR }.joinToString(", ") { it.name }

    // Same join as actors, but for the DIRECTOR role.
    val directors: String
        get() = persons.filter { it.type == PersonRole.DIRECTOR }.joinToString(", ") { it.name }

    // Same join as actors, but matches the WRITERS role constant.
    val writers: String
        get() = persons.filter { it.type == PersonRole.WRITERS }.joinToString(", ") { it.name }

    // Joins every genre name, lowercases the whole string and then passes it to capitalizeFirst,
    // so "Drama, Comedy" becomes "drama, comedy" before that call.
    val genresText: String
        get() = genres.joinToString(", ") { it.name }.lowercase().capitalizeFirst()

    // Built from originalTitle, not title.
    val displayTitle: String
        get() = when (type) {
            // For seasons, prefixes the title from parentContentInfo, not from the separate parent
            // field, with one space between: parent "Show" and originalTitle "Season 2" give "Show
            // Season 2".
            ContentType.SEASON -> "${parentContentInfo.title} $originalTitle"
            else -> originalTitle
        }

    // False whenever liveBroadcast equals LiveBroadcast.EMPTY, which is also its default.
    val hasLiveBroadcast: Boolean
        get() = liveBroadcast != LiveBroadcast.EMPTY

    // Only TV_MOVIE and MOVIE count; UNKNOWN and every other type give false.
    val isMovie: Boolean
        get() = type == ContentType.TV_MOVIE || type == ContentType.MOVIE

    companion object {
        /**
         * Because Video is a data class, comparing with EMPTY checks every constructor field
         * against its default value.
         */
        val EMPTY = Video()
    }
}
