package valvovia

public data class Link(
    public val badge: Badge,
    public val quote: Quote,
    public val seasonNumber: Int,
    public val episodeNumber: Int,
    public val playbackUrl: String,
    public val ageRestrictions: AgeRating,
    public val premierYear: Int,
    public val shootEndYear: Int,
    public val ratingPlatform: Double,
    public val isPublished: Boolean,
    public val mainGenre: ContentFilter,
    public val genres: List<ContentFilter>,
    public val tags: List<Hashtag2>,
) {
    public companion object {
        /**
         * Uses zero for all numbers, a blank URL, false for isPublished and empty lists. The age
         * rating is Age18, not a zero-like value.
         */
        public val DEFAULT: Link = Link(
            Badge.DEFAULT,
            Quote.DEFAULT,
            0,
            0,
            "",
            AgeRating.Age18,
            0,
            0,
            0.0,
            false,
            ContentFilter.DEFAULT,
            emptyList(),
            emptyList(),
        )
    }
}
