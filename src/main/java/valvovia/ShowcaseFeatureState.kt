package valvovia

public data class ShowcaseFeatureState(
    public val items: List<ShowcaseItem?>,
    public val pagesCount: Int,
    public val realPagesCount: Int,
    public val selectedPageIndex: Int
) {
    public companion object {
        /**
         * Shared empty state with no items, zero pages and the first page selected.
         */
        public val EMPTY: ShowcaseFeatureState = ShowcaseFeatureState(emptyList(), 0, 0, 0)
    }
}
