package valvovia

import ru.welsavia.channelone.tv1player.epg.model.ProgramTitle

/**
 * A programme as the player shows it ([Program.toPlayerProgram]): its number (-1 when the EPG id
 * is not a number), the localized titles, descriptions and ratings, the start and stop times
 * (rounded and as broadcast), whether it can be watched as VOD or from the DVR, and the VOD poster
 * ("" when there is none).
 */
data class PlayerProgram(
    val programId: Int,
    val titles: List<ProgramTitle>,
    val descriptions: List<LocalizedDescription>,
    val ratings: List<ProgramRating>,
    val startDtIso8601: String,
    val stopDtIso8601: String,
    val startDtIso8601Unrounded: String,
    val stopDtIso8601Unrounded: String,
    val title: String,
    val isVodEnabled: Boolean,
    val isDvrEnabled: Boolean,
    val vodPoster: String
)
