package valvovia

data class ShowcaseLineCategoryState(
    val line: ChannelsStateCopier,
) {
    /**
     * Shared default state built from ChannelsStateCopier.DEFAULT.
     */
    companion object {
        @JvmField
        val DEFAULT = ShowcaseLineCategoryState(
            line = ChannelsStateCopier.DEFAULT,
        )
    }
}
