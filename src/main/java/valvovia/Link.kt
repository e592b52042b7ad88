/*
 * Immutable value bundling a playable item's display, playback and classification data, with
 * data-class equality and copy; DEFAULT supplies a placeholder instance.
 */
package valvovia

import com.belroro.repositories.models.GeneralBanner
import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.Tag

public data class Link(
    public val badge: Badge,
    public val quote: GeneralBanner.Quote,
    public val seasonNumber: Int,
    public val episodeNumber: Int,
    public val playbackUrl: String,
    public val ageRestrictions: AgeRating,
    public val premierYear: Int,
    public val shootEndYear: Int,
    public val ratingPlatform: Double,
    public val isPublished: Boolean,
    public val mainGenre: Genre,
    public val genres: List<Genre>,
    public val tags: List<Tag>,
) {
    public companion object {
        /**
         * Placeholder uses zeros, an empty playback URL, empty lists and the EMPTY genre and
         * quote, but age rating Age18 and isPublished false.
         */
        public val DEFAULT: Link = Link(
            Badge.DEFAULT,
            GeneralBanner.Quote.EMPTY,
            0,
            0,
            "",
            AgeRating.Age18,
            0,
            0,
            0.0,
            false,
            Genre.EMPTY,
            emptyList(),
            emptyList(),
        )
    }
}
