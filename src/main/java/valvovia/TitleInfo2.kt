package valvovia

/**
 * The title panel of the live player skin: program title, its time interval and the channel name.
 */
data class TitleInfo2(
    val title: String,
    val subtitle: String,
    val channel: String,
) {
    companion object {
        val EMPTY = TitleInfo2("", "", "")
    }
}
