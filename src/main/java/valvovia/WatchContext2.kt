/*
 * Describes a watch-prompt state. The mask constructor builds a preset in which clear bits keep
 * the filled-in label, context and published flag.
 */
package valvovia

data class WatchContext2(
    val playName: String,
    val playContext: String,
    val videoPublishDate: String,
    val videoPublished: Boolean,
    val percentage: Int,
    val season: Int
) {
    /** Bits 1, 2 and 8 of [mask] clear playName, playContext and videoPublished. */
    constructor(mask: Int) : this(
        playName = if ((mask and 1) != 0) "" else "Смотреть",
        playContext = if ((mask and 2) == 0) "3 сезон, 1 серия" else "",
        videoPublishDate = "",
        videoPublished = (mask and 8) == 0,
        percentage = 0,
        season = -1
    )

    /**
     * The label printed is "WatchContext".
     */
    override fun toString(): String =
        "WatchContext(playName=$playName, playContext=$playContext, videoPublishDate=$videoPublishDate, " +
            "videoPublished=$videoPublished, percentage=$percentage, season=$season)"

    companion object {
        /**
         * This equals WatchContext2(11), since mask 11 sets bits 1, 2 and 8, which leaves playName
         * and playContext empty and videoPublished false.
         */
        val DEFAULT = WatchContext2(
            playName = "",
            playContext = "",
            videoPublishDate = "",
            videoPublished = false,
            percentage = 0,
            season = -1
        )
    }
}
