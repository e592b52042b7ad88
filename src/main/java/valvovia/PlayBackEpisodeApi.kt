package valvovia

import ru.obverix.core.network.api.models.common.SeasonApi

import kotlinx.serialization.Serializable

/**
 * @property id идентификатор серии
 * @property number номер серии
 * @property nextEpisode идентификатор следующей серии
 * @property title название серии
 * @property content медиа-контент, которому принадлежит серия
 * @property season данные о сезоне, которому принадлежит серия
 * @property position последнее текущая позиция пользователя при просмотре серии
 * @property openingCreditsOffset позиция как только начинаются титры
 * @property storyStartOffset позиция как только начинаются основные события сюжета
 * @property storyEndOffset позиция как только заканчиваются основные события сюжета
 * @property duration длительность серии
 * @property free признак бесплатной серии
 * @property rusSubtitles признак наличия русских субтитров
 * @property ageRestrictions возрастное ограничение, например 18
 */
@Serializable
data class PlayBackEpisodeApi(
    val id: Long = 0,
    val number: Int = 0,
    val title: String = "",
    val nextEpisode: String = "",
    val content: PlaybackContentModel = PlaybackContentModel.EMPTY,
    val season: SeasonApi = SeasonApi.EMPTY,
    val position: Long = 0,
    val openingCreditsOffset: String = "",
    val storyStartOffset: String = "",
    val storyEndOffset: String = "",
    val duration: Double = 0.0,
    val free: Boolean = false,
    val rusSubtitles: Boolean = false,
    val assets: ru.obverix.core.network.api.models.assets.VideoAssetsApi = ru.obverix.core.network.api.models.assets.VideoAssetsApi.EMPTY,
    val ageRestrictions: Int = 18,
    val rightsHolder: RightsHolderApi = RightsHolderApi.EMPTY,
    val showSmokingAlert: Boolean = true,
    val showDrugsAlert: Boolean = true,
) {

    /**
     * Returns the decoded flag unchanged; it defaults to true, so the drugs alert shows unless the
     * payload sets it to false.
     */
    fun shouldShowDrugsAlert(): Boolean {
        return showDrugsAlert
    }

    /**
     * Same rule as the drugs alert: shown unless the payload sets the flag to false.
     */
    fun shouldShowSmokingAlert(): Boolean {
        return showSmokingAlert
    }

    companion object {
        /**
         * Every property at its default: id 0, blank strings, EMPTY nested models, age limit 18
         * and both alerts on.
         */
        val EMPTY = PlayBackEpisodeApi()
    }
}
