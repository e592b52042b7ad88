/*
 * Holds the player's remote configuration as read by Gson from the JSON keys named in each
 * @SerializedName. The body's getters add defaults, convert seconds to milliseconds or kbps to
 * bits and map strings to enums. Raw values stay in the constructor properties, many private and
 * prefixed with an underscore. Each body getter recomputes its result from one of those raw fields
 * on every access, and nothing is cached. toOrbitConfigs and toSourceOrderConfig build Orbit and
 * SrcOrder models from nested entries, the latter through the companion's parseSrcTypes. equals,
 * hashCode and toString are written by hand over the raw fields, so they reflect the JSON as
 * received, not the defaulted values.
 */
package ru.welsavia.channelone.tv1player.api.entries

import android.view.KeyEvent
import com.google.gson.annotations.SerializedName
import ru.welsavia.channelone.tv1player.player.model.AdType as AdRequest
import ru.welsavia.channelone.tv1player.api.model.GeoSrcOrder
import ru.welsavia.channelone.tv1player.api.model.Orbit
import ru.welsavia.channelone.tv1player.api.model.SrcOrder
import ru.welsavia.channelone.tv1player.player.model.VideoType as SourceType


/**
 * Every constructor parameter is a property, and a key absent from the JSON leaves its nullable
 * property null. The getters in the body then turn that null into a default or pass it on. Public
 * constructor properties such as apiUrl or maxAdLengthSec get no defaulting here, and callers
 * receive them exactly as parsed.
 */
class RemoteConfig(
    @SerializedName("available_modes")
    private val availableModes: List<String>,

    @SerializedName("timezone_api_url")
    val timeZoneApiUrl: String?,

    @SerializedName("player_title")
    val title: String?,

    @SerializedName("streams_api_url")
    val apiUrl: String?,

    @SerializedName("streams_api_v2_url")
    val apiV2Url: String?,

    @SerializedName("streams_api_vod_url")
    val apiVodUrl: String?,

    @SerializedName("streams_api_urls")
    val apiUrls: List<String>?,

    @SerializedName("tvis_url")
    val tvisServerUrl: String?,

    @SerializedName("tvis_display_at_max_gap_sec")
    val tvisDisplayAtMaxGapSec: Int?,

    @SerializedName("hls_session_url")
    val hlsSessionUrl: String?,

    @SerializedName("hls_session_urls")
    val hlsSessionUrls: List<String>?,

    @SerializedName("pauseroll_delay_sec")
    private val pauseRollDelaySec: Int?,

    @SerializedName("drm_license_server_url")
    val apiSecureUrl: String?,

    @SerializedName("enable_ad_injections")
    private val _usingAdInjections: Boolean?,

    @SerializedName("ad_injections_url")
    val adInjectionScheduleUrl: String?,

    @SerializedName("ad_injections_urls")
    val adInjectionScheduleUrls: List<String>?,

    @SerializedName("orbits")
    private val _orbits: List<OrbitApiModel>?,

    @SerializedName("ad_injections_refresh_sec")
    private val _scheduleRefreshPeriodSec: Int?,

    @SerializedName("connect_timeout_sec")
    private val _connectTimeoutSec: Int?,

    @SerializedName("ad_loading_timeout_sec")
    private val _adLoadingTimeoutSec: Int?,

    @SerializedName("read_timeout_sec")
    private val _readTimeoutSec: Int?,

    @SerializedName("ad_send_cookies")
    private val _adSendCookies: Boolean?,

    @SerializedName("adfox_getid_url")
    val adfoxGetIdUrl: String?,

    @SerializedName("net_useragent")
    val userAgent: String?,

    @SerializedName("tracking")
    val tracking: Tracking?,

    @SerializedName("src_order")
    private val _src_order: List<String>?,

    @SerializedName("src_orders_by_geo")
    private val _srcOrderByGeo: List<GeoSrcOrderResult>?,

    @SerializedName("restrictions_api_url")
    private val _restrictionsApiUrl: String?,

    @SerializedName("restrictions_api_urls")
    private val _restrictionsApiUrls: List<String>?,

    @SerializedName("restrictions_replacement_url")
    private val _restrictionsReplacementUrl: String?,

    @SerializedName("restrictions_period_sec")
    private val _restrictionsRefreshPeriodSec: Int?,

    @SerializedName("min_buffer_sec")
    private val _minBufferSec: Int?,

    @SerializedName("max_buffer_sec")
    private val _maxBufferSec: Int?,

    @SerializedName("buffer_for_playback_sec")
    private val _bufferForPlayback: Int?,

    @SerializedName("buffer_for_playback_after_rebuffer_sec")
    private val _bufferForPlaybackAfterRebuffer: Int?,

    @SerializedName("epg_api_url")
    private val _epgUrl: String?,

    @SerializedName("enable_tns_heartbeat_during_ads")
    private val _enableTnsHeartbeatDuringAds: Boolean?,

    @SerializedName("timezone")
    val defaultTimezone: String?,

    @SerializedName("midrolls_disallowed_interval_sec")
    private val _midRollOnStartTimeoutSec: Int?,

    @SerializedName("ad_prerolls_timeout_sec")
    val adPrerollsTimeoutSec: Int,

    @SerializedName("max_preroll_length_sec")
    val maxPrerollLengthSec: Int?,

    @SerializedName("max_ad_length_sec")
    val maxAdLengthSec: Long?,

    @SerializedName("caf_sender")
    val cafSender: CafSender?,

    @SerializedName("ads_config_object")
    val advertStream: AdvertStream?,

    @SerializedName("teleport_config")
    val teleportConfigEntry: TeleportConfigEntry?,

    @SerializedName("midroll_slot_duration_behaviour")
    val midrollSlotDurationBehaviour: MidrollSlotDurationBehaviour?,

    @SerializedName("message_if_no_first_play_or_ad_after_msec")
    private val _errorIfNoFirstPlayOrAdAfterMsec: Int?,

    @SerializedName("message_if_no_first_play_or_ad_text")
    private val _messageIfNoFirstPlayOrAdText: String?,

    @SerializedName("isAdGoToWarningEnabled")
    private val _isAdGoToWarningEnabled: Boolean?,

    @SerializedName("ability_to_change_target_region_in_partner_app")
    private val _abilityToChangeTargetRegionInPartnerApp: Boolean?,

    @SerializedName("epg_api_request_repeat_sec")
    private val _epgApiRequestRepeatSec: Long?,

    @SerializedName("epg_refresh_repeat_sec")
    private val _epgRefreshRepeatSec: Long?,

    @SerializedName("master_epg_id")
    private val _masterEpgId: Int?,

    @SerializedName("use_tvis_module")
    private val _useTvisModule: Boolean?,

    @SerializedName("use_valvoro_tvis_module")
    private val _useValvoroTvisModule: Boolean?,

    @SerializedName("preload_next_creative_on_quartile")
    private val _adLoadOnQuartile: Int?,

    @SerializedName("forced_capping_enabled")
    private val _isForcedCappingEnabled: Boolean?,

    @SerializedName("forced_capping_max_bitrate_kbps")
    private val _forcedCappingMaxBitrateKbps: Int?,

    @SerializedName("forced_capping_config_url")
    private val _forcedCappingConfigUrl: String?,

    @SerializedName("forced_capping_config_load_after_player_start_msec")
    private val _forcedCappingConfigLoadAfterPlayerStartMsec: Long?,

    @SerializedName("forced_capping_config_reload_after_msec")
    private val _forcedCappingConfigReloadAfterMsec: Long?,

    @SerializedName("aesthete_capping_enabled")
    private val _aestheteCappingEnabled: Boolean?,

    @SerializedName("aesthete_capping_max_bitrate_kbps")
    private val _aestheteCappingMaxBitrateKbps: Int?,

    @SerializedName("auto_capping_enabled")
    private val _autoCappingEnabled: Boolean?,

    @SerializedName("preload_midroll_interval_sec")
    private val _preloadMidrollIntervalSec: Int?,

    @SerializedName("prerolls_interval_sec")
    val prerollsIntervalSec: Int?,

    @SerializedName("allowed_countries")
    private val _allowedCountries: List<String>?,

    @SerializedName("forbidden_countries")
    private val _forbiddenCountries: List<String>?,

    @SerializedName("geo_restrictions_replacement_mime_type")
    private val _geoRestrictionsReplacementMimeType: String?,

    @SerializedName("geo_restrictions_replacement_url")
    private val _geoRestrictionsReplacementUrl: String?,

    @SerializedName("is_use_mulitvast")
    private val _isUseMultiVast: Boolean?,

    @SerializedName("valvoro_slug")
    private val _valvoroSlug: String?,

    @SerializedName("channel_slug")
    private val _channelSlug: String?,

    @SerializedName("soc_dem")
    val socdem: SocdemEntry?,

    @SerializedName("allowed_advert_domains")
    private val _allowedAdvertDomains: List<String>?,

    @SerializedName("video_player_configuration")
    val videoPlayerConfiguration: VideoPlayerConfigurationModel?,

    @SerializedName("uid_mark_object")
    val watermark: Watermark?,

    @SerializedName("vast_wrapper_limit")
    private val _vastWrapperLimit: Int?,

    @SerializedName("ads_priority")
    private val _adsPriority: String?,

    @SerializedName("streams_api_dvr_url")
    val streamsApiDvrUrl: String?,

    @SerializedName("catchup_settings")
    val catchupSettings: CatchupSettings?,

    @SerializedName("live_timeline_length_sec")
    private val _liveTimelineLengthSec: Int?,

    @SerializedName("dvr_from_pause_timeout_sec")
    private val _dvrFromPauseTimeoutSec: Int?,

    @SerializedName("catchup_preroll_interval_sec")
    private val _catchupPrerollIntervalSec: Int?,

    @SerializedName("catchup_preroll_timeout_sec")
    private val _catchupPrerollTimeoutSec: Int?,

    @SerializedName("max_catchup_preroll_length_sec")
    val maxCatchupPrerollLengthSec: Int?,

    @SerializedName("ad_skip_button_disabled_positions")
    private val _adSkipButtonDisabledPositions: List<String>?,

    @SerializedName("dvr_ad_injections_url")
    val dvrAdInjectionsUrl: String?,

    @SerializedName("dvr_ad_injections_refresh_sec")
    val dvrAdInjectionsRefreshSec: Int?,

    @SerializedName("feedback")
    val feedback: Feedback?,

    @SerializedName("feature_checker_url")
    val featureCheckerUrl: String?,

    @SerializedName("feature_checker_url_request_period_sec")
    private val _featureCheckerUrlRequestPeriodSec: Int?,

    @SerializedName("frequency_period_days")
    private val _frequencyPeriodDays: Int?,

    @SerializedName("limit_days")
    private val _limitDays: Int?,

    @SerializedName("limit_ads")
    private val _limitAds: Int?,

    @SerializedName("min_number_days_to_compare")
    private val _minNumberDaysToCompare: Int?,

    @SerializedName("internet_restriction")
    private val _internetRestriction: InternetRestrictionEntry?,

    @SerializedName("max_creative_overdo_count")
    val maxCreativeOverdoCount: Int?,

    @SerializedName("default_ad_src_order")
    val defaultAdSrcOrder: List<String>?,

    @SerializedName("ad_src_order_rules")
    val adSrcOrderRules: List<AdSrcOrderRule>?,

    @SerializedName("tvis_expand_button_key_code")
    private val _tvisExpandButtonKeyCode: Int?,

) {
    // A missing key and an explicit empty string both give "", so callers never see null.
    // valvoroSlug, epgUrl and adsPriority below follow the same pattern.
    val channelSlug: String
        get() = this._channelSlug.orEmpty()

    // Seconds become milliseconds with Int arithmetic, so 15 gives 15000. A missing key gives 0,
    // and a negative value is kept and scaled, so -1 gives -1000.
    val connectTimeoutMs: Int
        get() = this._connectTimeoutSec?.let { it * 1000 } ?: 0

    // Negative values fall back to the default timeout
    val dvrFromPauseTimeoutSec: Int?
        get() {
            // Only strictly negative values are replaced: -1 gives 20, while 0 stays 0, 45 stays
            // 45 and a missing key stays null. The result stays in seconds.
            return if (_dvrFromPauseTimeoutSec != null && ((_dvrFromPauseTimeoutSec < 0))) {
                DEFAULT_DVR_FROM_PAUSE_TIMEOUT_SEC
            } else {
                _dvrFromPauseTimeoutSec
            }
        }

    // A missing key gives KeyEvent.KEYCODE_DPAD_CENTER. Any configured integer is returned as
    // given, with no check that it is a valid KeyEvent code.
    val tvisExpandButtonKeyCode: Int
        get() = this._tvisExpandButtonKeyCode ?: KeyEvent.KEYCODE_DPAD_CENTER

    // The multiplication uses Long, so 60 gives 60000L. A missing key gives 300_000 ms. Zero or
    // negative values are scaled as they are, because there is no positivity filter here, unlike
    // the takeIf getters further down.
    val epgApiRequestRepeatMs: Long
        get() = this._epgApiRequestRepeatSec?.let { it * 1000L } ?: 300_000L

    // Only an explicit false turns the module off, because a missing key defaults to true.
    // isUseValvoroTvisModule below uses the same rule independently.
    val isUseTvisModule: Boolean
        get() = this._useTvisModule ?: true

    // With a value of 5, the getter gives 5000 ms. A missing key gives 10_000 ms, and 0 gives 0.
    val epgRefreshRepeatMs: Long
        get() = this._epgRefreshRepeatSec?.let { it * 1000L } ?: 10_000L

    val isUseValvoroTvisModule: Boolean
        get() = this._useValvoroTvisModule ?: true

    val epgUrl: String
        get() = this._epgUrl.orEmpty()

    // The key is already in milliseconds and is used without scaling, so 5000 gives 5000. A missing
    // key stays null instead of taking a default.
    val errorIfNoFirstPlayOrAdAfterMs: Int?
        get() = this._errorIfNoFirstPlayOrAdAfterMsec

    // The value is passed through unchanged, so null, zero or negative values reach the caller as
    // they are, with no default applied here.
    val vastWrapperLimit: Int?
        get() = this._vastWrapperLimit

    // The result stays in seconds, unlike most timing getters in this class. A missing key gives
    // 30, and 0 or negative values pass through unfiltered.
    val featureCheckerUrlRequestPeriodSec: Int
        get() = this._featureCheckerUrlRequestPeriodSec ?: 30

    val valvoroSlug: String
        get() = this._valvoroSlug.orEmpty()

    // Each call returns a fresh mutable copy behind a read-only type. Changing one result
    // therefore affects neither the stored list nor later calls. A missing key gives an empty
    // list.
    val forbiddenCountries: List<String>
        get() = this._forbiddenCountries?.toMutableList() ?: listOf()

    // Defaults to true, so the warning is on unless the JSON sets it to false.
    val isAdGoToWarningEnabled: Boolean
        get() = this._isAdGoToWarningEnabled ?: true

    // The key is already in Long milliseconds and is used unscaled, so 45000 gives 45000. A
    // missing key gives 30_000.
    val forcedCappingConfigLoadAfterPlayerStartMs: Long
        get() = this._forcedCappingConfigLoadAfterPlayerStartMsec?.toLong() ?: 30_000

    val isAdSendCookies: Boolean
        get() = _adSendCookies ?: false

    // Also unscaled milliseconds, so 600000 gives 600000. A missing key gives 300_000.
    val forcedCappingConfigReloadAfterMs: Long
        get() = this._forcedCappingConfigReloadAfterMsec?.toLong() ?: 300_000

    // Comparing with true maps both null and false to false. An explicit true is the only way to
    // enable it.
    val isAestheteCappingEnabled: Boolean
        get() = this._aestheteCappingEnabled == true

    val forcedCappingConfigUrl: String?
        get() = this._forcedCappingConfigUrl

    val isEnableTnsHeartbeatDuringAds: Boolean
        get() = this._enableTnsHeartbeatDuringAds ?: false

    // The configured value is multiplied by 1000, so 2500 gives 2_500_000. A missing key stays
    // null rather than taking a default, so callers must handle null themselves.
    val forcedCappingMaxBitrateKbps: Int?
        get() = this._forcedCappingMaxBitrateKbps?.times(1000)

    // Same rule as isAestheteCappingEnabled: only an explicit true enables it.
    val isForcedCappingEnabled: Boolean
        get() = this._isForcedCappingEnabled == true

    // The takeIf filter sends 0, negative values and a missing key all to 30, while 7 stays 7.
    // limitAds, limitDays and minNumberDaysToCompare use the same shape with their own defaults.
    val frequencyPeriodDays: Int
        get() = this._frequencyPeriodDays?.takeIf { it > 0 } ?: 30

    val isUseMultiVast: Boolean
        get() = this._isUseMultiVast ?: false

    // A missing key gives "video/mp4". An explicit empty string is kept as "", because only null
    // is replaced.
    val geoRestrictionsReplacementMimeType: String
        get() = this._geoRestrictionsReplacementMimeType ?: "video/mp4"

    val isUsingAdInjections: Boolean
        get() = this._usingAdInjections ?: false

    val geoRestrictionsReplacementUrl: String?
        get() = this._geoRestrictionsReplacementUrl

    // A missing "internet_restriction" object gives InternetRestrictionConfig(null, null, 600) instead of
    // null.
    val internetRestriction: InternetRestrictionConfig
        get() = _internetRestriction?.let {
            // The 600-second default in the elvis branch is used only when the entry is absent. A
            // present entry is converted entirely by its own toConfig.
            it.toConfig()
        } ?: InternetRestrictionConfig(null, null, DEFAULT_THUMBNAILS_DELTA_SEC)

    // Zero, negative or missing values give 10, and 25 stays 25.
    val limitAds: Int
        get() = this._limitAds?.takeIf { it > 0 } ?: 10

    val isAbilityToChangeTargetRegionInPartnerApp: Boolean
        get() {
            return this._abilityToChangeTargetRegionInPartnerApp ?: false
        }

    // Zero, negative or missing values give 30.
    val limitDays: Int
        get() = this._limitDays?.takeIf { it > 0 } ?: 30

    // The result stays in seconds with a default of 20. There is no positivity check, so 0 is
    // returned as 0.
    val liveTimelineLengthSec: Int
        get() = this._liveTimelineLengthSec ?: 20

    // An id of 42 gives "42", and a missing id gives "". The result is never null.
    val masterEpgIdString: String
        get() = this._masterEpgId?.toString().orEmpty()

    // A missing key gives 3, and any other integer, including 0 or values outside 1..4, is
    // returned unchanged.
    val adLoadOnQuartile: Int
        get() = this._adLoadOnQuartile ?: 3

    // Zero, negative or missing values give 15.
    val minNumberDaysToCompare: Int
        get() = this._minNumberDaysToCompare?.takeIf { it > 0 } ?: 15

    // The result stays in seconds. Zero, negative or missing values give
    // DEFAULT_AD_LOADING_TIMEOUT_SEC (5).
    val adLoadingTimeoutSec: Int
        get() = this._adLoadingTimeoutSec?.takeIf { it > 0 } ?: DEFAULT_AD_LOADING_TIMEOUT_SEC

    // The filter runs before scaling, so 30 gives 30000, while 0, -1 or a missing key give
    // DEFAULT_MAX_BUFFER (5000 ms) rather than a scaled negative value.
    val maxBufferMs: Int
        get() = this._maxBufferSec?.takeIf { it > 0 }?.times(1000) ?: DEFAULT_MAX_BUFFER

    // Each config string is uppercased and compared with every AdRequest constant's name, so
    // lowercase JSON values still match. Strings that match no constant are dropped by mapNotNull
    // instead of failing. Duplicates stay in their JSON order, and a missing key gives an empty
    // list.
    val adSkipButtonDisabledPositions: List<AdRequest>
        get() = _adSkipButtonDisabledPositions?.mapNotNull { codeIdentifier ->
            AdRequest.values().find {
                // uppercase() does not depend on the device locale, so matching is the same
                // everywhere. The safe call makes a null list element, as Gson can produce from a
                // JSON null, compare unequal to every name so that it is dropped.
                it.name == codeIdentifier?.uppercase()
            }
        } ?: listOf()

    // Builds a new ArrayList on every call, and a missing "orbits" key gives an empty one. Null
    // string fields become "", while streamsApiDvrUrl and dvrAdInjectionsUrl stay nullable. A
    // missing epgId becomes DEFAULT_ERROR_EPG_ID (-1). Each list field is copied into its own
    // mutable list.
    fun toOrbitConfigs(): ArrayList<Orbit> {
        // map keeps the JSON order and ArrayList(it) copies in that order, so orbit positions
        // match the array. An empty orbits array gives an empty ArrayList, the same as a missing
        // key.
        return _orbits
            ?.map {
                // Each list field is widened to ArrayList<Any?> for the Orbit constructor. The
                // skip-button positions come from the entry's own conversion, not from this
                // class's adSkipButtonDisabledPositions.
                Orbit(
                    restrictionsApiUrl = it.restrictionsApiUrl.orEmpty(),
                    timezones = ArrayList<Any?>(it.timezones.orEmpty()),
                    regionIsoCode = ArrayList<Any?>(it.regionIsoCode.orEmpty()),
                    geoNameIds = ArrayList<Any?>(it.geoNameIds.orEmpty()),
                    adInjectionsUrl = it.adInjectionsUrl.orEmpty(),
                    epgApiUrl = it.epgApiUrl.orEmpty(),
                    streamsApiUrl = it.streamsApiUrl.orEmpty(),
                    streamsApiV2Url = it.streamsApiV2Url.orEmpty(),
                    streamsApiDvrUrl = it.streamsApiDvrUrl,
                    title = it.title.orEmpty(),
                    tnsHeartbeatUrl = it.tnsHeartbeatUrl.orEmpty(),
                    epgId = it.epgId ?: DEFAULT_ERROR_EPG_ID,
                    adSkipButtonDisabledPositions = it.getAdSkipButtonDisabledPositions(),
                    dvrAdInjectionsUrl = it.dvrAdInjectionsUrl
                )
            }?.let { ArrayList(it) } ?: ArrayList()
    }

    // A value of 5 gives 5000. A missing key gives 0, and negative values are scaled without
    // filtering.
    val pauseRollDelayMs: Int
        get() = this.pauseRollDelaySec?.let { it * 1000 } ?: 0

    // The result stays in seconds, and a missing key gives 3.
    val preloadMidrollIntervalSec: Int
        get() = this._preloadMidrollIntervalSec ?: 3

    // Same conversion as connectTimeoutMs: 10 gives 10000, a missing key gives 0 and Int
    // arithmetic is used.
    val readTimeoutMs: Int
        get() = this._readTimeoutSec?.let { it * 1000 } ?: 0

    val restrictionsApiUrl: String
        get() = this._restrictionsApiUrl ?: ""

    // Unlike the other capping flags, null is passed on rather than mapped to false, so callers
    // can tell a missing key from an explicit false.
    val autoCappingEnabled: Boolean?
        get() = this._autoCappingEnabled

    // Returns the deserialized list object itself, not a copy, unlike forbiddenCountries and
    // allowedCountries. A missing key gives a new empty list.
    val restrictionsApiUrls: List<String>
        get() = this._restrictionsApiUrls ?: listOf()

    // A value of 2 gives 2000. Zero, negative or missing values give DEFAULT_BUFFER_FOR_PLAYBACK
    // (1500 ms).
    val bufferForPlaybackMs: Int
        get() = this._bufferForPlayback?.takeIf { it > 0 } ?.times(1000) ?: DEFAULT_BUFFER_FOR_PLAYBACK

    // The value is widened to Long before multiplying, so large second counts do not wrap as they
    // could in the Int getters. A value of 90 gives 90_000L. A missing key gives 60000L, and 0
    // stays 0.
    val restrictionsRefreshPeriodMs: Long
        get() = this._restrictionsRefreshPeriodSec?.toLong()?.times(1000) ?: DEFAULT_RESTRICTIONS_REFRESH_PERIOD_MS

    // A value of 5 gives 5000. Zero, negative or missing values give 3000 ms.
    val bufferForPlaybackAfterRebufferMs: Int
        get() = this._bufferForPlaybackAfterRebuffer?.takeIf { it > 0 } ?.times(1000) ?: DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER

    val restrictionsReplacementUrl: String
        get() = this._restrictionsReplacementUrl ?: ""

    // A value of 30 gives 30000 with Int arithmetic. A missing key gives 0, and there is no
    // positivity filter.
    val scheduleRefreshPeriodMs: Int
        get() = this._scheduleRefreshPeriodSec?.times(1000) ?: 0

    // The result stays in seconds, and a missing key gives 0.
    val catchupPrerollIntervalSec: Int
        get() = this._catchupPrerollIntervalSec ?: 0

    // The result stays in seconds, and a missing key gives 3.
    val catchupPrerollTimeoutSec: Int
        get() = this._catchupPrerollTimeoutSec ?: 3

    // Builds a new SrcOrder on every call. The main order comes from "src_order". Each geo entry
    // keeps its JSON position, and its geo list is copied, with a missing list becoming empty. A
    // geo entry without its own srcOrder gets parseSrcTypes' default of MPDP, MPD, HLS, not the
    // main order.
    fun toSourceOrderConfig(): SrcOrder =
        SrcOrder(
            geoSrcOrders = (_srcOrderByGeo?.toMutableList() ?: mutableListOf()).map {
                // For example, geo ["RU"] with srcOrder ["hls","mpd"] gives GeoSrcOrder(geo =
                // ["RU"], srcOrder = [HLS, MPD]).
                GeoSrcOrder(
                    geo = it.geo?.toMutableList() ?: listOf(),
                    srcOrder = parseSrcTypes(it.srcOrder)
                )
            },
            mainSrcOrder = parseSrcTypes(_src_order)
        )

    // Nullable pass-through with no default text, so a missing key gives null.
    val messageIfNoFirstPlayOrAdText: String?
        get() = this._messageIfNoFirstPlayOrAdText

    val adsPriority: String
        get() = this._adsPriority.orEmpty()

    // The result stays in seconds, and a missing key gives 30. Zero or negative values are
    // returned unchanged.
    val midRollOnStartTimeoutSec: Int
        get() = this._midRollOnStartTimeoutSec ?: 30

    // The configured value is multiplied by 1000, so 4000 gives 4_000_000. A missing key stays
    // null.
    val aestheteCappingMaxBitrateKbps: Int?
        get() = this._aestheteCappingMaxBitrateKbps?.times(1000)

    // A value of 3 gives 3000. Zero, negative or missing values give DEFAULT_MIN_BUFFER (4000 ms).
    val minBufferMs: Int
        get() = this._minBufferSec?.takeIf { it > 0 }?.times(1000) ?: DEFAULT_MIN_BUFFER

    // Returns a fresh mutable copy on each call, and a missing key gives an empty list.
    val allowedAdvertDomains: List<String>
        get() = this._allowedAdvertDomains?.toMutableList() ?: listOf()

    // Returns a fresh copy, like forbiddenCountries. Both lists are independent here, and this
    // class does not decide which wins when a country appears in both.
    val allowedCountries: List<String>
        get() = this._allowedCountries?.toMutableList() ?: listOf()


    // The buffer defaults are in milliseconds and are returned as they are, never multiplied. The
    // remaining defaults use the unit in their names.
    companion object {
        // Unlike the other constants this one is public, so code outside the class can use the
        // same 4000 ms minimum buffer default.
        const val DEFAULT_MIN_BUFFER = 4_000

        private const val DEFAULT_AD_LOADING_TIMEOUT_SEC = 5
        private const val DEFAULT_MAX_BUFFER = 5_000
        private const val DEFAULT_BUFFER_FOR_PLAYBACK = 1500
        private const val DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER = 3000
        // Seconds, used only when the internet_restriction object is missing.
        private const val DEFAULT_THUMBNAILS_DELTA_SEC = 600
        // Returned only for negative raw values. A missing key yields null, not this default.
        private const val DEFAULT_DVR_FROM_PAUSE_TIMEOUT_SEC = 20
        // Already Long milliseconds, matching the type restrictionsRefreshPeriodMs returns.
        private const val DEFAULT_RESTRICTIONS_REFRESH_PERIOD_MS = 60000L
        // Substituted for an orbit entry that has no epgId.
        private const val DEFAULT_ERROR_EPG_ID = -1

        // An empty or missing list falls back to the default order
        private fun parseSrcTypes(
            names: List<String>?
        ): List<SourceType> {
            // isNullOrEmpty also smart-casts names to non-null for the else branch.
            return if (names.isNullOrEmpty()) {
                listOf(SourceType.MPDP, SourceType.MPD, SourceType.HLS)
            }
            else {
                // Each name maps to one type by position, with case-insensitive whole-string
                // comparison. For example, ["hls","Mpd","rtmp"] gives [HLS, MPD, UNKNOWN], and
                // ["rtmp"] gives [UNKNOWN], not the default. Unrecognized names are kept as
                // UNKNOWN, so the output length always equals the input length, and duplicates are
                // kept too.
                names.map { name ->
                    when {
                        // equals compares whole strings, so "MPDP" never matches the "MPD" branch,
                        // and the order of the branches does not change the result.
                        name.equals("MPDP", true) -> SourceType.MPDP
                        name.equals("MPD", true) -> SourceType.MPD
                        name.equals("HLS", true) -> SourceType.HLS
                        else -> SourceType.UNKNOWN
                    }
                }
            }
        }
    }

    // Compares only the raw constructor properties, in declaration order, and never the derived
    // getters. So a missing frequency_period_days and an explicit 0 make two configs unequal, even
    // though both read as 30. Lists compare by content, and nested objects compare through their
    // own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check smart-casts other, so its private underscore fields can be read directly,
        // as Kotlin allows within the same class.
        if (other !is RemoteConfig) return false
        if (availableModes != other.availableModes) return false
        if (timeZoneApiUrl != other.timeZoneApiUrl) return false
        if (title != other.title) return false
        if (apiUrl != other.apiUrl) return false
        if (apiV2Url != other.apiV2Url) return false
        if (apiVodUrl != other.apiVodUrl) return false
        if (apiUrls != other.apiUrls) return false
        if (tvisServerUrl != other.tvisServerUrl) return false
        if (tvisDisplayAtMaxGapSec != other.tvisDisplayAtMaxGapSec) return false
        if (hlsSessionUrl != other.hlsSessionUrl) return false
        if (hlsSessionUrls != other.hlsSessionUrls) return false
        if (pauseRollDelaySec != other.pauseRollDelaySec) return false
        if (apiSecureUrl != other.apiSecureUrl) return false
        if (_usingAdInjections != other._usingAdInjections) return false
        if (adInjectionScheduleUrl != other.adInjectionScheduleUrl) return false
        if (adInjectionScheduleUrls != other.adInjectionScheduleUrls) return false
        // List.equals calls each element's equals, so orbit entries are compared by their own
        // equality.
        if (_orbits != other._orbits) return false
        if (_scheduleRefreshPeriodSec != other._scheduleRefreshPeriodSec) return false
        if (_connectTimeoutSec != other._connectTimeoutSec) return false
        if (_adLoadingTimeoutSec != other._adLoadingTimeoutSec) return false
        if (_readTimeoutSec != other._readTimeoutSec) return false
        if (_adSendCookies != other._adSendCookies) return false
        if (adfoxGetIdUrl != other.adfoxGetIdUrl) return false
        if (userAgent != other.userAgent) return false
        if (tracking != other.tracking) return false
        if (_src_order != other._src_order) return false
        if (_srcOrderByGeo != other._srcOrderByGeo) return false
        if (_restrictionsApiUrl != other._restrictionsApiUrl) return false
        if (_restrictionsApiUrls != other._restrictionsApiUrls) return false
        if (_restrictionsReplacementUrl != other._restrictionsReplacementUrl) return false
        if (_restrictionsRefreshPeriodSec != other._restrictionsRefreshPeriodSec) return false
        if (_minBufferSec != other._minBufferSec) return false
        if (_maxBufferSec != other._maxBufferSec) return false
        if (_bufferForPlayback != other._bufferForPlayback) return false
        if (_bufferForPlaybackAfterRebuffer != other._bufferForPlaybackAfterRebuffer) return false
        if (_epgUrl != other._epgUrl) return false
        if (_enableTnsHeartbeatDuringAds != other._enableTnsHeartbeatDuringAds) return false
        if (defaultTimezone != other.defaultTimezone) return false
        if (_midRollOnStartTimeoutSec != other._midRollOnStartTimeoutSec) return false
        if (adPrerollsTimeoutSec != other.adPrerollsTimeoutSec) return false
        if (maxPrerollLengthSec != other.maxPrerollLengthSec) return false
        if (maxAdLengthSec != other.maxAdLengthSec) return false
        if (cafSender != other.cafSender) return false
        if (advertStream != other.advertStream) return false
        if (teleportConfigEntry != other.teleportConfigEntry) return false
        if (midrollSlotDurationBehaviour != other.midrollSlotDurationBehaviour) return false
        if (_errorIfNoFirstPlayOrAdAfterMsec != other._errorIfNoFirstPlayOrAdAfterMsec) return false
        if (_messageIfNoFirstPlayOrAdText != other._messageIfNoFirstPlayOrAdText) return false
        if (_isAdGoToWarningEnabled != other._isAdGoToWarningEnabled) return false
        if (_abilityToChangeTargetRegionInPartnerApp != other._abilityToChangeTargetRegionInPartnerApp) return false
        if (_epgApiRequestRepeatSec != other._epgApiRequestRepeatSec) return false
        if (_epgRefreshRepeatSec != other._epgRefreshRepeatSec) return false
        if (_masterEpgId != other._masterEpgId) return false
        if (_useTvisModule != other._useTvisModule) return false
        if (_useValvoroTvisModule != other._useValvoroTvisModule) return false
        if (_adLoadOnQuartile != other._adLoadOnQuartile) return false
        if (_isForcedCappingEnabled != other._isForcedCappingEnabled) return false
        if (_forcedCappingMaxBitrateKbps != other._forcedCappingMaxBitrateKbps) return false
        if (_forcedCappingConfigUrl != other._forcedCappingConfigUrl) return false
        if (_forcedCappingConfigLoadAfterPlayerStartMsec != other._forcedCappingConfigLoadAfterPlayerStartMsec) return false
        if (_forcedCappingConfigReloadAfterMsec != other._forcedCappingConfigReloadAfterMsec) return false
        if (_aestheteCappingEnabled != other._aestheteCappingEnabled) return false
        if (_aestheteCappingMaxBitrateKbps != other._aestheteCappingMaxBitrateKbps) return false
        if (_autoCappingEnabled != other._autoCappingEnabled) return false
        if (_preloadMidrollIntervalSec != other._preloadMidrollIntervalSec) return false
        if (prerollsIntervalSec != other.prerollsIntervalSec) return false
        if (_allowedCountries != other._allowedCountries) return false
        if (_forbiddenCountries != other._forbiddenCountries) return false
        if (_geoRestrictionsReplacementMimeType != other._geoRestrictionsReplacementMimeType) return false
        if (_geoRestrictionsReplacementUrl != other._geoRestrictionsReplacementUrl) return false
        if (_isUseMultiVast != other._isUseMultiVast) return false
        if (_valvoroSlug != other._valvoroSlug) return false
        if (_channelSlug != other._channelSlug) return false
        if (socdem != other.socdem) return false
        if (_allowedAdvertDomains != other._allowedAdvertDomains) return false
        if (videoPlayerConfiguration != other.videoPlayerConfiguration) return false
        if (watermark != other.watermark) return false
        if (_vastWrapperLimit != other._vastWrapperLimit) return false
        if (_adsPriority != other._adsPriority) return false
        if (streamsApiDvrUrl != other.streamsApiDvrUrl) return false
        if (catchupSettings != other.catchupSettings) return false
        if (_liveTimelineLengthSec != other._liveTimelineLengthSec) return false
        if (_dvrFromPauseTimeoutSec != other._dvrFromPauseTimeoutSec) return false
        if (_catchupPrerollIntervalSec != other._catchupPrerollIntervalSec) return false
        if (_catchupPrerollTimeoutSec != other._catchupPrerollTimeoutSec) return false
        if (maxCatchupPrerollLengthSec != other.maxCatchupPrerollLengthSec) return false
        if (_adSkipButtonDisabledPositions != other._adSkipButtonDisabledPositions) return false
        if (dvrAdInjectionsUrl != other.dvrAdInjectionsUrl) return false
        if (dvrAdInjectionsRefreshSec != other.dvrAdInjectionsRefreshSec) return false
        if (feedback != other.feedback) return false
        if (featureCheckerUrl != other.featureCheckerUrl) return false
        if (_featureCheckerUrlRequestPeriodSec != other._featureCheckerUrlRequestPeriodSec) return false
        if (_frequencyPeriodDays != other._frequencyPeriodDays) return false
        if (_limitDays != other._limitDays) return false
        if (_limitAds != other._limitAds) return false
        if (_minNumberDaysToCompare != other._minNumberDaysToCompare) return false
        if (_internetRestriction != other._internetRestriction) return false
        if (maxCreativeOverdoCount != other.maxCreativeOverdoCount) return false
        if (defaultAdSrcOrder != other.defaultAdSrcOrder) return false
        if (adSrcOrderRules != other.adSrcOrderRules) return false
        if (_tvisExpandButtonKeyCode != other._tvisExpandButtonKeyCode) return false

        // Reached only after every field has matched.
        return true
    }

    // Combines the same fields as equals with the 31 multiplier, so configs that are equal also
    // have equal hashes. Any property added to the constructor needs to be added to equals,
    // hashCode and toString together to keep this holding.
    override fun hashCode(): Int {
        // The cast to a nullable type lets a null list hash as 0 instead of throwing. Gson's
        // reflective creation can leave a non-null Kotlin property null when its key is absent.
        var result = (availableModes as List<String>?)?.hashCode() ?: 0
        result = 31 * result + (timeZoneApiUrl?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (apiUrl?.hashCode() ?: 0)
        result = 31 * result + (apiV2Url?.hashCode() ?: 0)
        result = 31 * result + (apiVodUrl?.hashCode() ?: 0)
        result = 31 * result + (apiUrls?.hashCode() ?: 0)
        result = 31 * result + (tvisServerUrl?.hashCode() ?: 0)
        result = 31 * result + (tvisDisplayAtMaxGapSec?.hashCode() ?: 0)
        result = 31 * result + (hlsSessionUrl?.hashCode() ?: 0)
        result = 31 * result + (hlsSessionUrls?.hashCode() ?: 0)
        result = 31 * result + (pauseRollDelaySec?.hashCode() ?: 0)
        result = 31 * result + (apiSecureUrl?.hashCode() ?: 0)
        result = 31 * result + (_usingAdInjections?.hashCode() ?: 0)
        result = 31 * result + (adInjectionScheduleUrl?.hashCode() ?: 0)
        result = 31 * result + (adInjectionScheduleUrls?.hashCode() ?: 0)
        result = 31 * result + (_orbits?.hashCode() ?: 0)
        result = 31 * result + (_scheduleRefreshPeriodSec?.hashCode() ?: 0)
        result = 31 * result + (_connectTimeoutSec?.hashCode() ?: 0)
        result = 31 * result + (_adLoadingTimeoutSec?.hashCode() ?: 0)
        result = 31 * result + (_readTimeoutSec?.hashCode() ?: 0)
        result = 31 * result + (_adSendCookies?.hashCode() ?: 0)
        result = 31 * result + (adfoxGetIdUrl?.hashCode() ?: 0)
        result = 31 * result + (userAgent?.hashCode() ?: 0)
        result = 31 * result + (tracking?.hashCode() ?: 0)
        result = 31 * result + (_src_order?.hashCode() ?: 0)
        result = 31 * result + (_srcOrderByGeo?.hashCode() ?: 0)
        result = 31 * result + (_restrictionsApiUrl?.hashCode() ?: 0)
        result = 31 * result + (_restrictionsApiUrls?.hashCode() ?: 0)
        result = 31 * result + (_restrictionsReplacementUrl?.hashCode() ?: 0)
        result = 31 * result + (_restrictionsRefreshPeriodSec?.hashCode() ?: 0)
        result = 31 * result + (_minBufferSec?.hashCode() ?: 0)
        result = 31 * result + (_maxBufferSec?.hashCode() ?: 0)
        result = 31 * result + (_bufferForPlayback?.hashCode() ?: 0)
        result = 31 * result + (_bufferForPlaybackAfterRebuffer?.hashCode() ?: 0)
        result = 31 * result + (_epgUrl?.hashCode() ?: 0)
        result = 31 * result + (_enableTnsHeartbeatDuringAds?.hashCode() ?: 0)
        result = 31 * result + (defaultTimezone?.hashCode() ?: 0)
        result = 31 * result + (_midRollOnStartTimeoutSec?.hashCode() ?: 0)
        // adPrerollsTimeoutSec is a non-null Int, and an Int's hash is its own value, so it is
        // added directly without a null check.
        result = 31 * result + adPrerollsTimeoutSec
        result = 31 * result + (maxPrerollLengthSec?.hashCode() ?: 0)
        result = 31 * result + (maxAdLengthSec?.hashCode() ?: 0)
        result = 31 * result + (cafSender?.hashCode() ?: 0)
        result = 31 * result + (advertStream?.hashCode() ?: 0)
        result = 31 * result + (teleportConfigEntry?.hashCode() ?: 0)
        result = 31 * result + (midrollSlotDurationBehaviour?.hashCode() ?: 0)
        result = 31 * result + (_errorIfNoFirstPlayOrAdAfterMsec?.hashCode() ?: 0)
        result = 31 * result + (_messageIfNoFirstPlayOrAdText?.hashCode() ?: 0)
        result = 31 * result + (_isAdGoToWarningEnabled?.hashCode() ?: 0)
        result = 31 * result + (_abilityToChangeTargetRegionInPartnerApp?.hashCode() ?: 0)
        result = 31 * result + (_epgApiRequestRepeatSec?.hashCode() ?: 0)
        result = 31 * result + (_epgRefreshRepeatSec?.hashCode() ?: 0)
        result = 31 * result + (_masterEpgId?.hashCode() ?: 0)
        result = 31 * result + (_useTvisModule?.hashCode() ?: 0)
        result = 31 * result + (_useValvoroTvisModule?.hashCode() ?: 0)
        result = 31 * result + (_adLoadOnQuartile?.hashCode() ?: 0)
        result = 31 * result + (_isForcedCappingEnabled?.hashCode() ?: 0)
        result = 31 * result + (_forcedCappingMaxBitrateKbps?.hashCode() ?: 0)
        result = 31 * result + (_forcedCappingConfigUrl?.hashCode() ?: 0)
        result = 31 * result + (_forcedCappingConfigLoadAfterPlayerStartMsec?.hashCode() ?: 0)
        result = 31 * result + (_forcedCappingConfigReloadAfterMsec?.hashCode() ?: 0)
        result = 31 * result + (_aestheteCappingEnabled?.hashCode() ?: 0)
        result = 31 * result + (_aestheteCappingMaxBitrateKbps?.hashCode() ?: 0)
        result = 31 * result + (_autoCappingEnabled?.hashCode() ?: 0)
        result = 31 * result + (_preloadMidrollIntervalSec?.hashCode() ?: 0)
        result = 31 * result + (prerollsIntervalSec?.hashCode() ?: 0)
        result = 31 * result + (_allowedCountries?.hashCode() ?: 0)
        result = 31 * result + (_forbiddenCountries?.hashCode() ?: 0)
        result = 31 * result + (_geoRestrictionsReplacementMimeType?.hashCode() ?: 0)
        result = 31 * result + (_geoRestrictionsReplacementUrl?.hashCode() ?: 0)
        result = 31 * result + (_isUseMultiVast?.hashCode() ?: 0)
        result = 31 * result + (_valvoroSlug?.hashCode() ?: 0)
        result = 31 * result + (_channelSlug?.hashCode() ?: 0)
        result = 31 * result + (socdem?.hashCode() ?: 0)
        result = 31 * result + (_allowedAdvertDomains?.hashCode() ?: 0)
        result = 31 * result + (videoPlayerConfiguration?.hashCode() ?: 0)
        result = 31 * result + (watermark?.hashCode() ?: 0)
        result = 31 * result + (_vastWrapperLimit?.hashCode() ?: 0)
        result = 31 * result + (_adsPriority?.hashCode() ?: 0)
        result = 31 * result + (streamsApiDvrUrl?.hashCode() ?: 0)
        result = 31 * result + (catchupSettings?.hashCode() ?: 0)
        result = 31 * result + (_liveTimelineLengthSec?.hashCode() ?: 0)
        result = 31 * result + (_dvrFromPauseTimeoutSec?.hashCode() ?: 0)
        result = 31 * result + (_catchupPrerollIntervalSec?.hashCode() ?: 0)
        result = 31 * result + (_catchupPrerollTimeoutSec?.hashCode() ?: 0)
        result = 31 * result + (maxCatchupPrerollLengthSec?.hashCode() ?: 0)
        result = 31 * result + (_adSkipButtonDisabledPositions?.hashCode() ?: 0)
        result = 31 * result + (dvrAdInjectionsUrl?.hashCode() ?: 0)
        result = 31 * result + (dvrAdInjectionsRefreshSec?.hashCode() ?: 0)
        result = 31 * result + (feedback?.hashCode() ?: 0)
        result = 31 * result + (featureCheckerUrl?.hashCode() ?: 0)
        result = 31 * result + (_featureCheckerUrlRequestPeriodSec?.hashCode() ?: 0)
        result = 31 * result + (_frequencyPeriodDays?.hashCode() ?: 0)
        result = 31 * result + (_limitDays?.hashCode() ?: 0)
        result = 31 * result + (_limitAds?.hashCode() ?: 0)
        result = 31 * result + (_minNumberDaysToCompare?.hashCode() ?: 0)
        result = 31 * result + (_internetRestriction?.hashCode() ?: 0)
        result = 31 * result + (maxCreativeOverdoCount?.hashCode() ?: 0)
        result = 31 * result + (defaultAdSrcOrder?.hashCode() ?: 0)
        result = 31 * result + (adSrcOrderRules?.hashCode() ?: 0)
        result = 31 * result + (_tvisExpandButtonKeyCode?.hashCode() ?: 0)
        // Overflow in 31 * result simply wraps in Int, which is harmless for a hash code.
        return result
    }

    // Prints every raw field under its property name, including the private underscore names, in
    // constructor order. Nested objects appear through their own toString, and null fields print
    // as "null".
    override fun toString(): String {
        return "RemoteConfig(availableModes=$availableModes, timeZoneApiUrl=$timeZoneApiUrl, title=$title, apiUrl=$apiUrl, apiV2Url=$apiV2Url, apiVodUrl=$apiVodUrl, apiUrls=$apiUrls, tvisServerUrl=$tvisServerUrl, tvisDisplayAtMaxGapSec=$tvisDisplayAtMaxGapSec, hlsSessionUrl=$hlsSessionUrl, hlsSessionUrls=$hlsSessionUrls, pauseRollDelaySec=$pauseRollDelaySec, apiSecureUrl=$apiSecureUrl, _usingAdInjections=$_usingAdInjections, adInjectionScheduleUrl=$adInjectionScheduleUrl, adInjectionScheduleUrls=$adInjectionScheduleUrls, _orbits=$_orbits, _scheduleRefreshPeriodSec=$_scheduleRefreshPeriodSec, _connectTimeoutSec=$_connectTimeoutSec, _adLoadingTimeoutSec=$_adLoadingTimeoutSec, _readTimeoutSec=$_readTimeoutSec, _adSendCookies=$_adSendCookies, adfoxGetIdUrl=$adfoxGetIdUrl, userAgent=$userAgent, tracking=$tracking, _src_order=$_src_order, _srcOrderByGeo=$_srcOrderByGeo, _restrictionsApiUrl=$_restrictionsApiUrl, _restrictionsApiUrls=$_restrictionsApiUrls, _restrictionsReplacementUrl=$_restrictionsReplacementUrl, _restrictionsRefreshPeriodSec=$_restrictionsRefreshPeriodSec, _minBufferSec=$_minBufferSec, _maxBufferSec=$_maxBufferSec, _bufferForPlayback=$_bufferForPlayback, _bufferForPlaybackAfterRebuffer=$_bufferForPlaybackAfterRebuffer, _epgUrl=$_epgUrl, _enableTnsHeartbeatDuringAds=$_enableTnsHeartbeatDuringAds, defaultTimezone=$defaultTimezone, _midRollOnStartTimeoutSec=$_midRollOnStartTimeoutSec, adPrerollsTimeoutSec=$adPrerollsTimeoutSec, maxPrerollLengthSec=$maxPrerollLengthSec, maxAdLengthSec=$maxAdLengthSec, cafSender=$cafSender, advertStream=$advertStream, teleportConfigEntry=$teleportConfigEntry, midrollSlotDurationBehaviour=$midrollSlotDurationBehaviour, _errorIfNoFirstPlayOrAdAfterMsec=$_errorIfNoFirstPlayOrAdAfterMsec, _messageIfNoFirstPlayOrAdText=$_messageIfNoFirstPlayOrAdText, _isAdGoToWarningEnabled=$_isAdGoToWarningEnabled, _abilityToChangeTargetRegionInPartnerApp=$_abilityToChangeTargetRegionInPartnerApp, _epgApiRequestRepeatSec=$_epgApiRequestRepeatSec, _epgRefreshRepeatSec=$_epgRefreshRepeatSec, _masterEpgId=$_masterEpgId, _useTvisModule=$_useTvisModule, _useValvoroTvisModule=$_useValvoroTvisModule, _adLoadOnQuartile=$_adLoadOnQuartile, _isForcedCappingEnabled=$_isForcedCappingEnabled, _forcedCappingMaxBitrateKbps=$_forcedCappingMaxBitrateKbps, _forcedCappingConfigUrl=$_forcedCappingConfigUrl, _forcedCappingConfigLoadAfterPlayerStartMsec=$_forcedCappingConfigLoadAfterPlayerStartMsec, _forcedCappingConfigReloadAfterMsec=$_forcedCappingConfigReloadAfterMsec, _aestheteCappingEnabled=$_aestheteCappingEnabled, _aestheteCappingMaxBitrateKbps=$_aestheteCappingMaxBitrateKbps, _autoCappingEnabled=$_autoCappingEnabled, _preloadMidrollIntervalSec=$_preloadMidrollIntervalSec, prerollsIntervalSec=$prerollsIntervalSec, _allowedCountries=$_allowedCountries, _forbiddenCountries=$_forbiddenCountries, _geoRestrictionsReplacementMimeType=$_geoRestrictionsReplacementMimeType, _geoRestrictionsReplacementUrl=$_geoRestrictionsReplacementUrl, _isUseMultiVast=$_isUseMultiVast, _valvoroSlug=$_valvoroSlug, _channelSlug=$_channelSlug, socdem=$socdem, _allowedAdvertDomains=$_allowedAdvertDomains, videoPlayerConfiguration=$videoPlayerConfiguration, watermark=$watermark, _vastWrapperLimit=$_vastWrapperLimit, _adsPriority=$_adsPriority, streamsApiDvrUrl=$streamsApiDvrUrl, catchupSettings=$catchupSettings, _liveTimelineLengthSec=$_liveTimelineLengthSec, _dvrFromPauseTimeoutSec=$_dvrFromPauseTimeoutSec, _catchupPrerollIntervalSec=$_catchupPrerollIntervalSec, _catchupPrerollTimeoutSec=$_catchupPrerollTimeoutSec, maxCatchupPrerollLengthSec=$maxCatchupPrerollLengthSec, _adSkipButtonDisabledPositions=$_adSkipButtonDisabledPositions, dvrAdInjectionsUrl=$dvrAdInjectionsUrl, dvrAdInjectionsRefreshSec=$dvrAdInjectionsRefreshSec, feedback=$feedback, featureCheckerUrl=$featureCheckerUrl, _featureCheckerUrlRequestPeriodSec=$_featureCheckerUrlRequestPeriodSec, _frequencyPeriodDays=$_frequencyPeriodDays, _limitDays=$_limitDays, _limitAds=$_limitAds, _minNumberDaysToCompare=$_minNumberDaysToCompare, _internetRestriction=$_internetRestriction, maxCreativeOverdoCount=$maxCreativeOverdoCount, defaultAdSrcOrder=$defaultAdSrcOrder, adSrcOrderRules=$adSrcOrderRules, _tvisExpandButtonKeyCode=$_tvisExpandButtonKeyCode)"
    }
}
