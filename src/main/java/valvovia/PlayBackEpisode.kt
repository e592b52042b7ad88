/*
 * Holds every field of one playback episode as an immutable value, with EMPTY as a ready-made
 * default instance.
 */
package valvovia

data class PlayBackEpisode(
    val id: Long,
    val number: Int,
    val title: String,
    val nextEpisode: String,
    val content: Content,
    val season: Season,
    val position: Long,
    val openingCreditsOffset: String,
    val storyStartOffset: String,
    val storyEndOffset: String,
    val duration: Double,
    val free: Boolean,
    val rusSubtitles: Boolean,
    val assets: ImageSet,
    val ageRestrictions: AgeRating,
    val rightsHolder: RightsHolder,
    val showSmokingAlert: Boolean,
    val showDrugsAlert: Boolean,
) {
    companion object {
        /**
         * Apart from zeros and empty values, EMPTY sets AgeRating.Age18 and turns both
         * showSmokingAlert and showDrugsAlert on.
         */
        val EMPTY = PlayBackEpisode(
            0, 0, "", "", Content.EMPTY, Season.DEFAULT, 0,
            "", "", "", 0.0, false, false, ImageSet.EMPTY, AgeRating.Age18, RightsHolder.EMPTY,
            showSmokingAlert = true,
            showDrugsAlert = true
        )
    }
}
