package valvovia

data class GeneralLineGenresState(
    val line: AccountUpdateEvent,
    val filteredList: List<Any>,
    val currentGenreType: ContentType2,
    val isSelectorEnabled: Boolean
) {
    /**
     * Starting state: empty line and list, unknown genre, and the selector disabled.
     */
    companion object {
        @JvmField
        val DEFAULT = GeneralLineGenresState(
            line = AccountUpdateEvent.EMPTY,
            filteredList = emptyList(),
            currentGenreType = ContentType2.UNKNOWN,
            isSelectorEnabled = false
        )
    }
}
