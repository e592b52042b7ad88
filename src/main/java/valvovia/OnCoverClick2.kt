package valvovia

data class OnCoverClick2(val model: ShowcaseVideoBanner) : ShowcaseVideoBannerEvent {
    /**
     * The output reads OnCoverClick, without the 2 of the class name.
     */
    override fun toString(): String = "OnCoverClick(model=$model)"

    companion object {
        private val emptyModel = ShowcaseVideoBanner.EMPTY
    }
}
