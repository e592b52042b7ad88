/*
 * PlayerDataSource bundles everything one playback session needs into one immutable value: the
 * stream source, DRM and peer-to-peer settings, ad-break URL lists, feature flags, geo and
 * restriction data, and template parameters. Equality, hashing and string output are hand-written
 * instead of generated, and all three walk the constructor properties in the same order. A
 * constant video id slot sits after valvoroTeleportConfiguration in both hashCode and toString.
 * When a property is added or removed, all three methods have to change together, or equal
 * instances could hash differently.
 */
package ru.welsavia.channelone.tv1player.player.model

import ru.welsavia.channelone.tv1player.api.model.AdObject
import ru.welsavia.channelone.tv1player.api.model.GeoBlockApiInfo
import ru.welsavia.channelone.tv1player.api.model.RestrictionsApiInfo
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.util.AdvertInjectionsRepository
import ru.welsavia.channelone.tv1player.util.PlaybackPosition
import ru.welsavia.channelone.tv1player.util.RestrictionsRepository

class PlayerDataSource @JvmOverloads constructor(
    val sourceInfo: SourceInfo,
    val drmInfo: DrmInfo?,
    val valvoroTeleportConfiguration: ValvoroTeleportConfiguration?,
    val title: String,
    val videoPlaybackPosition: PlaybackPosition = PlaybackPosition(),
    val isAutoPlaybackMainVideo: Boolean,
    val pauseRollDelay: Int,
    val tvisServerUrl: String,
    val tvisDisplayAtMaxGapSec: Int,
    val preRollUrls: ArrayList<AdObject>,
    val pauseRollUrls: ArrayList<AdObject>,
    val midRollUrls: ArrayList<AdObject>,
    val catchupPreRollsUrls: ArrayList<AdObject>,
    val catchupMidRollUrls: ArrayList<AdObject>,
    val catchupPauseRollUrls: ArrayList<AdObject>,
    val isUsingAdInjections: Boolean,
    val isAdSendCookies: Boolean,
    val isPlayingInBackground: Boolean,
    val needToShowPreRollSlot: Boolean,
    val needToShowCatchupPreRollSlot: Boolean,
    val needToShowProgressBar: Boolean,
    val adfoxGetIdUrl: String,
    val adInjectionsScheduleUrl: String?,
    val dvrAdInjectionsUrl: String?,
    val advertInjectionsRepository: AdvertInjectionsRepository?,
    val restrictionsRepository: RestrictionsRepository?,
    val adScheduleRefreshPeriod: Int,
    val adMidrollTimeout: Long,
    val geoInfo: GeoInfo,
    val restrictionsApiInfo: RestrictionsApiInfo,
    val geoBlockApiInfo: GeoBlockApiInfo,
    val loadControlsProperties: LoadControlsProperties,
    val isEnableTnsHeartbeatDuringAds: Boolean,
    val isAdGoToWarningEnabled: Boolean,
    val useTvisModule: Boolean,
    val mustacheParams: LinkedHashMap<String, String>,
    val bracketParams: HashMap<String, String> = HashMap(),
    val epgId: String,
    val adSkipButtonDisabledPositions: List<AdType>
) {

    // Two instances are equal only when every constructor property is equal. Two lists are equal
    // when they hold equal elements in the same order. The maps are compared as maps, so insertion
    // order in mustacheParams does not affect the result.
    override fun equals(other: Any?): Boolean {
        // The identity check returns early for the same instance. Because of the `is` check,
        // `other` is smart-cast for the rest of the chain. Kotlin's == handles the nullable
        // properties without a null check: two nulls are equal, and null never equals a non-null
        // value.
        return this === other || (other is PlayerDataSource
                && sourceInfo == other.sourceInfo
                && drmInfo == other.drmInfo
                && valvoroTeleportConfiguration == other.valvoroTeleportConfiguration
                && title == other.title
                && videoPlaybackPosition == other.videoPlaybackPosition
                && isAutoPlaybackMainVideo == other.isAutoPlaybackMainVideo
                && pauseRollDelay == other.pauseRollDelay
                && tvisServerUrl == other.tvisServerUrl
                && tvisDisplayAtMaxGapSec == other.tvisDisplayAtMaxGapSec
                && preRollUrls == other.preRollUrls
                && pauseRollUrls == other.pauseRollUrls
                && midRollUrls == other.midRollUrls
                && catchupPreRollsUrls == other.catchupPreRollsUrls
                && catchupMidRollUrls == other.catchupMidRollUrls
                && catchupPauseRollUrls == other.catchupPauseRollUrls
                && isUsingAdInjections == other.isUsingAdInjections
                && isAdSendCookies == other.isAdSendCookies
                && isPlayingInBackground == other.isPlayingInBackground
                && needToShowPreRollSlot == other.needToShowPreRollSlot
                && needToShowCatchupPreRollSlot == other.needToShowCatchupPreRollSlot
                && needToShowProgressBar == other.needToShowProgressBar
                && adfoxGetIdUrl == other.adfoxGetIdUrl
                && adInjectionsScheduleUrl == other.adInjectionsScheduleUrl
                && dvrAdInjectionsUrl == other.dvrAdInjectionsUrl
                && advertInjectionsRepository == other.advertInjectionsRepository
                && restrictionsRepository == other.restrictionsRepository
                && adScheduleRefreshPeriod == other.adScheduleRefreshPeriod
                && adMidrollTimeout == other.adMidrollTimeout
                && geoInfo == other.geoInfo
                && restrictionsApiInfo == other.restrictionsApiInfo
                && geoBlockApiInfo == other.geoBlockApiInfo
                && loadControlsProperties == other.loadControlsProperties
                && isEnableTnsHeartbeatDuringAds == other.isEnableTnsHeartbeatDuringAds
                && isAdGoToWarningEnabled == other.isAdGoToWarningEnabled
                && useTvisModule == other.useTvisModule
                && mustacheParams == other.mustacheParams
                && bracketParams == other.bracketParams
                && epgId == other.epgId
                && adSkipButtonDisabledPositions == other.adSkipButtonDisabledPositions)
    }

    // The hash is built by repeated multiply-by-31-and-add over the same properties equals
    // compares, in the same order, so equal instances always produce equal hashes. Int arithmetic
    // wraps on overflow without error. Example: if the running value is 2 when pauseRollDelay is
    // 5, the step gives 31*2+5 = 67.
    override fun hashCode(): Int {
        var result = sourceInfo.hashCode()
        // A null nullable property adds 0 at this step, the same as the constant slot below. That
        // still multiplies the running value by 31, so the position of each property in the
        // sequence matters.
        result = 31 * result + (drmInfo?.hashCode() ?: 0)
        result = 31 * result + (valvoroTeleportConfiguration?.hashCode() ?: 0)
        // the video id is always 0
        result = 31 * result + 0
        result = 31 * result + title.hashCode()
        result = 31 * result + videoPlaybackPosition.hashCode()
        // On the JVM, Boolean hashes are 1231 for true and 1237 for false, so each flag shifts the
        // hash by a distinct amount.
        result = 31 * result + isAutoPlaybackMainVideo.hashCode()
        // Int properties are added as-is, because an Int's hash is its own value.
        result = 31 * result + pauseRollDelay
        result = 31 * result + tvisServerUrl.hashCode()
        result = 31 * result + tvisDisplayAtMaxGapSec
        result = 31 * result + preRollUrls.hashCode()
        result = 31 * result + pauseRollUrls.hashCode()
        result = 31 * result + midRollUrls.hashCode()
        result = 31 * result + catchupPreRollsUrls.hashCode()
        result = 31 * result + catchupMidRollUrls.hashCode()
        result = 31 * result + catchupPauseRollUrls.hashCode()
        result = 31 * result + isUsingAdInjections.hashCode()
        result = 31 * result + isAdSendCookies.hashCode()
        result = 31 * result + isPlayingInBackground.hashCode()
        result = 31 * result + needToShowPreRollSlot.hashCode()
        result = 31 * result + needToShowCatchupPreRollSlot.hashCode()
        result = 31 * result + needToShowProgressBar.hashCode()
        result = 31 * result + adfoxGetIdUrl.hashCode()
        result = 31 * result + (adInjectionsScheduleUrl?.hashCode() ?: 0)
        result = 31 * result + (dvrAdInjectionsUrl?.hashCode() ?: 0)
        result = 31 * result + (advertInjectionsRepository?.hashCode() ?: 0)
        result = 31 * result + (restrictionsRepository?.hashCode() ?: 0)
        result = 31 * result + adScheduleRefreshPeriod
        // A Long hash folds the upper 32 bits into the lower 32 with xor. For example, 30000L
        // simply gives 30000.
        result = 31 * result + adMidrollTimeout.hashCode()
        result = 31 * result + geoInfo.hashCode()
        result = 31 * result + restrictionsApiInfo.hashCode()
        result = 31 * result + geoBlockApiInfo.hashCode()
        result = 31 * result + loadControlsProperties.hashCode()
        result = 31 * result + isEnableTnsHeartbeatDuringAds.hashCode()
        result = 31 * result + isAdGoToWarningEnabled.hashCode()
        result = 31 * result + useTvisModule.hashCode()
        result = 31 * result + mustacheParams.hashCode()
        result = 31 * result + bracketParams.hashCode()
        result = 31 * result + epgId.hashCode()
        result = 31 * result + adSkipButtonDisabledPositions.hashCode()
        return result
    }

    // Output follows constructor order with nested values shown through their own toString. The
    // literal videoId=0 appears in the same slot that hashCode fills with 0. Lists and maps print
    // their contents, and mustacheParams prints in insertion order.
    override fun toString(): String {
        return "PlayerDataSource(sourceInfo=$sourceInfo, drmInfo=$drmInfo, valvoroTeleportConfiguration=$valvoroTeleportConfiguration, videoId=${"0"}, title=$title, videoPlaybackPosition=$videoPlaybackPosition, isAutoPlaybackMainVideo=$isAutoPlaybackMainVideo, pauseRollDelay=$pauseRollDelay, tvisServerUrl=$tvisServerUrl, tvisDisplayAtMaxGapSec=$tvisDisplayAtMaxGapSec, preRollUrls=$preRollUrls, pauseRollUrls=$pauseRollUrls, midRollUrls=$midRollUrls, catchupPreRollsUrls=$catchupPreRollsUrls, catchupMidRollUrls=$catchupMidRollUrls, catchupPauseRollUrls=$catchupPauseRollUrls, isUsingAdInjections=$isUsingAdInjections, isAdSendCookies=$isAdSendCookies, isPlayingInBackground=$isPlayingInBackground, needToShowPreRollSlot=$needToShowPreRollSlot, needToShowCatchupPreRollSlot=$needToShowCatchupPreRollSlot, needToShowProgressBar=$needToShowProgressBar, adfoxGetIdUrl=$adfoxGetIdUrl, adInjectionsScheduleUrl=$adInjectionsScheduleUrl, dvrAdInjectionsUrl=$dvrAdInjectionsUrl, advertInjectionsRepository=$advertInjectionsRepository, restrictionsRepository=$restrictionsRepository, adScheduleRefreshPeriod=$adScheduleRefreshPeriod, adMidrollTimeout=$adMidrollTimeout, geoInfo=$geoInfo, restrictionsApiInfo=$restrictionsApiInfo, geoBlockApiInfo=$geoBlockApiInfo, loadControlsProperties=$loadControlsProperties, isEnableTnsHeartbeatDuringAds=$isEnableTnsHeartbeatDuringAds, isAdGoToWarningEnabled=$isAdGoToWarningEnabled, useTvisModule=$useTvisModule, mustacheParams=$mustacheParams, bracketParams=$bracketParams, epgId=$epgId, adSkipButtonDisabledPositions=$adSkipButtonDisabledPositions)"
    }
}
