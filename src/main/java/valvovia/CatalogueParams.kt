package valvovia

public data class CatalogueParams(
    public val pageNum: Int,
    public val genre: ContentFilter,
) {
    public companion object {
        /**
         * Starts at page 0 with the default genre filter.
         */
        public val DEFAULT: CatalogueParams = CatalogueParams(0, ContentFilter.DEFAULT)
    }
}
