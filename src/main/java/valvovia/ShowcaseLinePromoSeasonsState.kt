package valvovia

data class ShowcaseLinePromoSeasonsState(val line: ShowcaseLinePromoSeasons) {
    companion object {
        val DEFAULT: ShowcaseLinePromoSeasonsState

        val DEFAULT_SPAN: Int

        /**
         * DEFAULT_SPAN is set before DEFAULT, both once, when the class loads.
         */
        init {
            DEFAULT_SPAN = 8
            DEFAULT = ShowcaseLinePromoSeasonsState(ShowcaseLinePromoSeasons.EMPTY)
        }
    }
}
