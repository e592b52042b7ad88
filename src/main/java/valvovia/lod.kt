package valvovia

data class Assets(
    val poster: String,
    val posterWide: String,
) {
    companion object {
        /**
         * A shared instance with both fields empty. Data-class equality lets callers compare
         * against it.
         */
        val EMPTY = Assets("", "")
    }
}
