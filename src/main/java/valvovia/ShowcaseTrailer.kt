package valvovia

data class ShowcaseLineItemTrailer(
    val id: Long,
    val type: ContentType,
    val title: String,
    val playbackUrl: String,
    val playName: String,
    val duration: Long,
    val assets: VideoAssets3,
    override val content: ContentType6
) : ShowcaseLineItem {

    /**
     * TV_MOVIE counts too; any other type, UNKNOWN included, returns false.
     */
    fun isMovieOrSeries(): Boolean =
        type == ContentType.SERIES || type == ContentType.MOVIE || type == ContentType.TV_MOVIE

    companion object {
        /**
         * Placeholder with zero numbers, UNKNOWN type, empty strings and EMPTY parts.
         */
        val DEFAULT = ShowcaseLineItemTrailer(
            0L,
            ContentType.UNKNOWN,
            "",
            "",
            "",
            0L,
            VideoAssets3.EMPTY,
            ContentType6.EMPTY
        )
    }
}
