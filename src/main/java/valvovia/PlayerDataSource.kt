package valvovia

import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.util.RestrictionsRepository
import ru.welsavia.channelone.tv1player.api.model.RestrictionsApiInfo
import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties
import ru.welsavia.channelone.tv1player.api.model.GeoBlockApiInfo
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.util.AdvertInjectionsRepository
import ru.welsavia.channelone.tv1player.api.model.AdObject
import ru.welsavia.channelone.tv1player.player.model.GeoInfo
import ru.welsavia.channelone.tv1player.player.model.AdType as AdRequest
import ru.welsavia.channelone.tv1player.util.PlaybackPosition as VideoPlaybackPosition


/**
 * Data-класс источника данных для player'а.
 * В нём хранится вся необходимая информация о медиа для проигрывания.
 */
data class PlayerDataSource @JvmOverloads constructor(
    val sourceInfo: SourceInfo,
    val drmInfo: DrmInfo? = null,
    val valvoroTeleportConfiguration: ValvoroTeleportConfiguration? = null,
    val videoId: Int = 0,
    val title: String,
    val videoPlaybackPosition: VideoPlaybackPosition = VideoPlaybackPosition(-1, -1L),
    val isAutoPlaybackMainVideo : Boolean,
    val pauseRollDelay : Int,
    val tvisServerUrl : String,
    val tvisDisplayAtMaxGapSec : Int,
    val preRollUrls : ArrayList<AdObject>,
    val pauseRollUrls : ArrayList<AdObject>,
    val midRollUrls : ArrayList<AdObject>,
    val catchupPreRollsUrls : ArrayList<AdObject>,
    val catchupMidRollUrls : ArrayList<AdObject>,
    val catchupPauseRollUrls: ArrayList<AdObject>,
    val isUsingAdInjections: Boolean = false,
    val isAdSendCookies: Boolean,
    val isPlayingInBackground: Boolean,
    val needToShowPreRollSlot: Boolean,
    val needToShowCatchupPreRollSlot: Boolean,
    val needToShowProgressBar: Boolean,
    val adfoxGetIdUrl : String,
    val adInjectionsScheduleUrl: String?,
    val dvrAdInjectionsUrl: String?,
    val advertInjectionsRepository: AdvertInjectionsRepository? = null,
    val restrictionsRepository: RestrictionsRepository? = null,
    val adScheduleRefreshPeriod: Int = 20000,
    val adMidrollTimeout: Long = 30000L,
    val geoInfo: GeoInfo = GeoInfo("no_data", "no_data"),
    val restrictionsApiInfo: RestrictionsApiInfo,
    val geoBlockApiInfo: GeoBlockApiInfo,
    val loadControlsProperties: LoadControlsProperties,
    val isEnableTnsHeartbeatDuringAds : Boolean,
    val isAdGoToWarningEnabled : Boolean  = true,
    val useTvisModule: Boolean = true,
    val useValvoroTvisModule: Boolean = true,
    val mustacheParams: Map<String, String> = hashMapOf(),
    val bracketParams: Map<String, String> = hashMapOf(),
    val epgId: String,
    val adSkipButtonDisabledPositions: List<AdRequest>,
)
