package valvovia

/**
 * A TV schedule shown in a promo line, known by its id (a positive id is a loaded schedule; a tap
 * on its cover, OnCoverClick3, opens it by that id).
 */
data class TvSchedule(val id: Long = 0L) {
    companion object {
        /** The schedule before one is loaded: no id. */
        @JvmField
        val EMPTY = TvSchedule()
    }
}
