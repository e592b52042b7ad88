package valvovia

data class ShowcaseLinePromoPlaybackState(
    val line: ContentItem,
    val isFavourite: Boolean,
    val inProgress: Boolean
) : Toggleable {

    companion object {
        @JvmField
        val DEFAULT = ShowcaseLinePromoPlaybackState(ContentItem.Empty, false, false)
    }

    /**
     * isEnabled mirrors isFavourite and isVisible mirrors inProgress, so DEFAULT is disabled and
     * hidden.
     */
    override val isEnabled: Boolean
        get() = isFavourite

    override val isVisible: Boolean
        get() = inProgress
}
