package valvovia

data class Content(
    val id: Long,
    val title: String,
    val url: String,
    val webUrl: String,
    val type: ContentType
) {
    companion object {
        /**
         * Shared instance with a zero id, blank strings and UNKNOWN type.
         */
        val EMPTY = Content(
            id = 0,
            title = "",
            url = "",
            webUrl = "",
            type = ContentType.UNKNOWN
        )
    }
}
