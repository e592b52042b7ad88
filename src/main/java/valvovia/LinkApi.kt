/*
 * Describes a content item for kotlinx.serialization, with a default for every constructor
 * parameter so that any absent field falls back to it. The companion holds a per-property
 * serializer table and a shared all-defaults instance. equals and hashCode walk the thirteen
 * properties in declaration order.
 */
package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Most defaults are zero, empty, or the EMPTY or DEFAULT constant of a nested type;
 * ageRestrictions is the only one with a non-zero default.
 */
@Serializable
public class LinkApi(public val badge: BadgeApi = BadgeApi.DEFAULT, public val quote: ShowcaseQuoteApi = ShowcaseQuoteApi.EMPTY, public val seasonNumber: Int = 0, public val episodeNumber: Int = 0, public val playbackUrl: String = "", public val ageRestrictions: Int = 18, public val premierYear: Int = 0, public val shootEndYear: Int = 0, public val ratingPlatform: Double = 0.0, public val isPublished: Boolean = false, public val tags: List<String> = emptyList(), public val mainGenre: GenreApi = GenreApi.EMPTY, public val genres: List<GenreApi> = emptyList()) {


    public companion object {

        /**
         * The array index matches the constructor parameter position. Only tags (10) and genres
         * (12) have entries, each a lazily built list serializer, and the null slots hold no
         * entry. PUBLICATION mode lets concurrent first readers each build a serializer, but all
         * of them see a single published value.
         */
        @JvmField
        public val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(null, null, null, null, null, null, null, null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(GenreApi.serializer()) })

        /**
         * It is built once when the companion initializes. Because equality is by value, it equals
         * any LinkApi constructed with no arguments.
         */
        @JvmField
        public val DEFAULT: LinkApi = LinkApi()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinkApi) {
            return false
        }
        if (badge != other.badge) {
            return false
        }
        if (quote != other.quote) {
            return false
        }
        if (seasonNumber != other.seasonNumber) {
            return false
        }
        if (episodeNumber != other.episodeNumber) {
            return false
        }
        if (playbackUrl != other.playbackUrl) {
            return false
        }
        if (ageRestrictions != other.ageRestrictions) {
            return false
        }
        if (premierYear != other.premierYear) {
            return false
        }
        if (shootEndYear != other.shootEndYear) {
            return false
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with the bit-based Double hashCode below.
        if (java.lang.Double.compare(ratingPlatform, other.ratingPlatform) != 0) {
            return false
        }
        if (isPublished != other.isPublished) {
            return false
        }
        // tags and genres use list equality: the same size and the same elements in the same
        // order.
        if (tags != other.tags) {
            return false
        }
        if (mainGenre != other.mainGenre) {
            return false
        }
        if (genres != other.genres) {
            return false
        }

        return true
    }

    /**
     * This uses the same thirteen properties as equals, so equal objects always hash alike. Each
     * step multiplies by 31 and adds the next hash, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = badge.hashCode()
        result = result * 31 + quote.hashCode()
        result = result * 31 + seasonNumber.hashCode()
        result = result * 31 + episodeNumber.hashCode()
        result = result * 31 + playbackUrl.hashCode()
        result = result * 31 + ageRestrictions.hashCode()
        result = result * 31 + premierYear.hashCode()
        result = result * 31 + shootEndYear.hashCode()
        result = result * 31 + ratingPlatform.hashCode()
        result = result * 31 + isPublished.hashCode()
        result = result * 31 + tags.hashCode()
        result = result * 31 + mainGenre.hashCode()
        result = result * 31 + genres.hashCode()
        return result
    }

    override fun toString(): String {
        return "LinkApi(badge=" +
                badge +
                ", quote=" +
                quote +
                ", seasonNumber=" +
                seasonNumber +
                ", episodeNumber=" +
                episodeNumber +
                ", playbackUrl=" +
                playbackUrl +
                ", ageRestrictions=" +
                ageRestrictions +
                ", premierYear=" +
                premierYear +
                ", shootEndYear=" +
                shootEndYear +
                ", ratingPlatform=" +
                ratingPlatform +
                ", isPublished=" +
                isPublished +
                ", tags=" +
                tags +
                ", mainGenre=" +
                mainGenre +
                ", genres=" +
                genres +
                ")"
    }
}
