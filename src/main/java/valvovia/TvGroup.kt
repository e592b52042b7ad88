package valvovia

/**
 * A TV channel group shown in a promo line, known by its id (a positive id is a loaded group; a
 * tap on its cover, OnCoverClick4, opens it by that id).
 */
data class TvGroup(val id: Long = 0L) {
    companion object {
        /** The group that previews and placeholders draw: no id yet. */
        @JvmField
        val PREVIEW = TvGroup()
    }
}
