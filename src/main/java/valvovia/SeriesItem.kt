package valvovia

@SerializableModel
public data class SeriesItem(
    public val id: Long = 0,
    public val title: String = "",
    public val productPoster: String = "",
    public val assets: AssetList = AssetList.EMPTY,
) {
    override fun toString(): String =
        "SeriesApi(id=$id, title=$title, productPoster=$productPoster, assets=$assets)"

    public companion object {
        /**
         * A shared instance equal to SeriesItem() by data-class equality.
         */
        @JvmField
        public val Empty: SeriesItem = SeriesItem()
    }
}
