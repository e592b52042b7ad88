package valvovia

/**
 * Plain value holder; equality compares both id and name.
 */
data class Tag(
    val id: Int,
    val name: String,
)
