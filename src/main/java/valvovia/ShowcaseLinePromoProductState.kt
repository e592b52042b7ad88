package valvovia

data class ShowcaseLinePromoProductState(val line: ShowcaseLinePromoProduct) {
    public companion object {
        /**
         * Starting state, wrapping the empty line.
         */
        public val DEFAULT: ShowcaseLinePromoProductState = ShowcaseLinePromoProductState(ShowcaseLinePromoProduct.EMPTY)
    }
}
