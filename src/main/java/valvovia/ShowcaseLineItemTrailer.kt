package valvovia

/**
 * Every property has a default, so the no-argument constructor gives an empty trailer.
 */
@SerializableModel
public data class ShowcaseLineItemTrailer(
    public val id: Long = 0,
    public val type: ContentType4 = ContentType4.Unknown,
    public val title: String = "",
    public val playbackUrl: String = "",
    public val playName: String = "",
    public val duration: Long = 0,
    public val assets: AssetList = AssetList.EMPTY,
    public val content: ContentInfo = ContentInfo.EMPTY,
) {
    /**
     * Prints under the ShowcaseLineItemTrailerApi name, not the class name.
     */
    override fun toString(): String =
        "ShowcaseLineItemTrailerApi(id=$id, type=$type, title=$title, playbackUrl=$playbackUrl, " +
            "playName=$playName, duration=$duration, assets=$assets, content=$content)"

    public companion object {
        /**
         * One entry per property in declaration order; only the second, type, has one.
         */
        @JvmField
        public val childSerializers: Array<LazyValue<*>?> =
            arrayOf(
                null,
                LazyFactory2.create(
                    ContentSource2.PUBLICATION,
                    LazyFactory(0),
                ),
                null,
                null,
                null,
                null,
                null,
                null,
            )
    }
}
