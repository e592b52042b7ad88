package valvovia

data class Trailer(
    val id: Long = 0L,
    val title: String = "",
    val isMain: Boolean = false,
    val assets: ImageSet = ImageSet.EMPTY,
    val isPublished: Boolean = false,
    val duration: Long = 0L,
) {
    /**
     * EMPTY holds all defaults and is used as a placeholder trailer.
     */
    companion object {
        val EMPTY = Trailer()
    }
}
