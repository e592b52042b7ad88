/*
 * Drives one player screen from its arguments to released playback. onCreateExt reads the
 * arguments and starts the config load, and onRemoteConfigLoaded builds the Retrofit client, the
 * streams data source, the EpgProvider and the LiveStreamInfoResolver before it raises
 * isRemoteConfigLoaded. Playback needs both that flag and initPlayer's view, so whichever of the
 * two arrives second calls playLiveStream. Every live, DVR and recording start passes through
 * setMode, which keeps the mode manager, the contentMode flow and the tracker in step, and through
 * startSource, which takes the next url of the chosen stream info. release undoes the view-bound
 * part, and onCleared frees the rest.
 */
package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.stream.MalformedJsonException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.api.LiveStreamApi
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamList
import ru.welsavia.channelone.tv1player.api.entries.RemoteConfig
import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.cast.ChromeCastStreamListener
import ru.welsavia.channelone.tv1player.epg.EpgApiListener
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.epg.InternalEpgListener
import ru.welsavia.channelone.tv1player.epg.model.ClientProgram
import ru.welsavia.channelone.tv1player.epg.model.EpgInitialData
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.exceptions.EmptyUrlsQueueException
import ru.welsavia.channelone.tv1player.player.LiveStreamInfoResolver
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragmentListeners
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo
import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties
import ru.welsavia.channelone.tv1player.player.model.mapper.LiveInfoStreamMapper
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.PreferencesHelper
import ru.welsavia.channelone.tv1player.util.StringUtils.resolveMustache
import ru.welsavia.channelone.tv1player.util.await

/**
 * The player fragment's view model. It loads the SDK remote config, resolves the channel's stream
 * through the streams API (LiveStreamApiDataSource), plays it through [videoPlayer], follows the
 * EPG through [EpgProvider], and switches between live, DVR (watch from the beginning, seeking
 * back) and recorded programs (VOD).
 */
class ValvoroTVPlayerViewModel(
    private val configParser: ConfigParser,
    private val apiMustacheResolver: ApiMustacheResolver,
    private val preferencesHelper: PreferencesHelper,
    private val statisticTrackerManager: StatisticTrackerManager,
    private val context: Context,
    private val videoPlayer: VideoPlayer
) : ViewModel(), InternalEpgListener, EpgApiListener {

    /**
     * Built here, not injected: argument values and config flags land on it, and
     * statisticTrackerManager.start receives it on each resume.
     */
    private val configuration = PlayerConfiguration()
    /**
     * Stays empty until onCreateExt finds arg_remote_config_url; while it is empty,
     * loadRemoteConfig logs and loads nothing.
     */
    private var remoteConfigUrl: String = ""
    /**
     * Null until the config loads; startSource and selectProgram return early without it.
     */
    private var remoteConfig: RemoteConfig? = null
    private var liveStreamApiDataSource: LiveStreamApiDataSource? = null
    /**
     * The live and DVR playlists fetched with the config, handed back to the resolver on every
     * live or DVR start.
     */
    private var liveStreamInfo: LiveStreamInfo? = null
    private var streamInfoResolver: LiveStreamInfoResolver? = null
    /**
     * Non-null once a load has been launched, whatever its result, so a restored fragment skips
     * the reload.
     */
    private var configJob: Job? = null
    private var retrofit: Retrofit? = null
    private var epgProvider: EpgProvider? = null
    private var epgJob: Job? = null
    /**
     * Holds the recording fetch of selectProgram; every later play or selection cancels it, so a
     * late answer cannot replace newer content.
     */
    private var playbackJob: Job? = null
    /**
     * True from initPlayer until release; startSource plays nothing while it is false.
     */
    private var isPlayerViewReady = false
    private var listeners = ValvoroTVPlayerFragmentListeners()
    private var chromeCastStreamListener: ChromeCastStreamListener = ChromeCastStreamListener.Empty

    private val contentModeManager = ContentModeManager()

    /**
     * Becomes true when the config step finishes, even when the stream fetch failed, because
     * getProgram and the playback start wait on it.
     */
    private val _isRemoteConfigLoaded = MutableStateFlow(false)
    val isRemoteConfigLoaded: StateFlow<Boolean> = _isRemoteConfigLoaded.asStateFlow()

    private val _contentMode = MutableStateFlow<ContentMode>(ContentMode.Idle)
    val contentMode: StateFlow<ContentMode> = _contentMode.asStateFlow()

    private val _liveProgram = MutableStateFlow(Program.empty())
    val liveProgram: StateFlow<Program> = _liveProgram.asStateFlow()

    private val _currentLiveStream = MutableStateFlow<LiveStreamInfo?>(null)

    /** The channel's streams as the streams API last gave them; null until they are known. */
    val currentLiveStream: StateFlow<LiveStreamInfo?> = _currentLiveStream.asStateFlow()

    /**
     * The playing position as unix time in milliseconds, read from the player once a second for
     * as long as it is collected.
     */
    val currentTimestamp: Flow<Long> = flow {
        // Ends only when the collecting coroutine is cancelled; each collector runs its own loop
        // and its own reads.
        while (true) {
            emit(videoPlayer.getCurrentUnixTime())
            delay(1000L)
        }
    }

    /**
     * Read from the manager, which setMode updates together with the contentMode flow.
     */
    val currentContentModeType: ContentMode
        get() = contentModeManager.currentMode

    /** Seeking back in the live stream needs a DVR stream and a live program recorded for it. */
    val isDvrEnabled: Boolean
        get() = streamInfoResolver?.secondaryStreamInfo?.urlsQueue?.isNotEmpty() == true &&
            liveProgram.value.isDvrEnabled

    // The modern player is not used by this screen, so EpgProvider has no TVIS overlay to start.
    override val player: InternalEpgListener.TvisPlayer? = null

    fun getConfiguration(): PlayerConfiguration = configuration

    /**
     * The set replaces the default one; onProgramChanged reports programs to its epgListener.
     */
    fun initListeners(listeners: ValvoroTVPlayerFragmentListeners) {
        this.listeners = listeners
    }

    fun initChromeCastStateListener(listener: ChromeCastStreamListener) {
        chromeCastStreamListener = listener
    }

    /**
     * Reads the fragment's arguments into the configuration and loads the remote config. A
     * restored fragment keeps the view model, so a config that is already loaded is not fetched
     * again.
     */
    fun onCreateExt(args: Bundle?, isRestored: Boolean) {
        if (args != null) {
            configuration.isTv = args.getBoolean("arg_is_tv", false)
            configuration.resLiveStreamControls =
                args.getInt("arg_res_live_stream_controls", R.layout.layout_live_stream_controls)
            configuration.backgroundColor = args.getInt("arg_background_color", Color.BLACK)
            configuration.isLogoVisible = args.getBoolean("is_logo_visible", true)
            configuration.isProgressBarVisible = args.getBoolean("is_progress_bar_visible", true)
            configuration.isPlayingInBackground = args.getBoolean("is_playing_in_background", false)
            configuration.isProgramTitleVisible = args.getBoolean("is_program_title_visible", true)
            configuration.isEnabledRequestFocus = args.getBoolean("is_enabled_request_focus", true)
            // Int.MAX_VALUE when the host gives no initial bitrate; the value goes to every
            // LiveStreamInfoResolver built here.
            configuration.startBitrate = args.getInt("initial_bitrate", Int.MAX_VALUE)
            remoteConfigUrl = args.getString("arg_remote_config_url", "") ?: ""
        }
        // Arguments are still reread on restore, but a load that this view model has already
        // launched is not repeated.
        if (isRestored && configJob != null) return
        loadRemoteConfig()
    }

    private fun loadRemoteConfig() {
        if (remoteConfigUrl.isEmpty()) {
            Loggi.e(TAG, "Remote config url is empty")
            return
        }
        configuration.configUrl = remoteConfigUrl
        statisticTrackerManager.setSdkConfigUrl(remoteConfigUrl)
        // The result is handled on viewModelScope, so it is dropped if the view model is cleared
        // first.
        configJob = viewModelScope.launch {
            when (val result = configParser.parse(remoteConfigUrl, apiMustacheResolver)) {
                is ConfigParser.ParserResult.Finish -> {
                    // A parsed file without sdk_config counts as not loaded: isRemoteConfigLoaded
                    // stays false, so neither playback nor the EPG starts.
                    val config = result.config.getResult()?.config
                    if (config == null) {
                        Loggi.e(TAG, "Remote config has no sdk_config")
                        return@launch
                    }
                    onRemoteConfigLoaded(config)
                }
                // These failures carry no HTTP status, so 0 is reported as the code.
                ConfigParser.ParserResult.NetworkError,
                ConfigParser.ParserResult.IncorrectUrlError ->
                    statisticTrackerManager.trackApiError(0, remoteConfigUrl, null)
                ConfigParser.ParserResult.ParserError ->
                    statisticTrackerManager.trackParseError(remoteConfigUrl, null)
                // A null result is only logged; no error is tracked for it.
                null -> Loggi.e(TAG, "Remote config was not loaded")
            }
        }
    }

    private suspend fun onRemoteConfigLoaded(config: RemoteConfig) {
        remoteConfig = config
        // The channel's catch-up settings decide whether programs can be rewound (DVR) and
        // whether recordings can be seeked.
        configuration.isProgramAvailable = config.catchupSettings?.isDvrEnabled ?: false
        configuration.isTimeShiftEnabled = config.catchupSettings?.isVodEnabled ?: false
        // An empty user agent is ignored, so the player keeps the one it already has.
        config.userAgent?.takeIf { it.isNotEmpty() }?.let {
            configuration.userAgent = it
            videoPlayer.setUserAgent(it)
        }
        // Every API call takes a full url, so the base is only the config host's root.
        val client = Retrofit.Builder()
            .baseUrl(remoteConfigUrl.toHttpUrl().resolve("/") ?: remoteConfigUrl.toHttpUrl())
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // Kept for selectProgram, which fetches recordings through the same client.
        retrofit = client

        // apiUrl is preferred over apiV2Url, and the streams url is empty when neither is sent;
        // the ad-related fields are passed as null.
        val dataSource = LiveStreamApiDataSource(
            streamsApiUrl = config.apiUrl ?: config.apiV2Url ?: "",
            streamsApiDvrUrl = config.streamsApiDvrUrl,
            apiUrls = config.apiUrls.orEmpty(),
            apiHlsUrl = config.hlsSessionUrl ?: "",
            apiHlsUrls = config.hlsSessionUrls.orEmpty(),
            epgUrl = config.epgUrl,
            adInjectionsScheduleUrl = null,
            adRestrictionsApiUrl = config.restrictionsApiUrl,
            adSkipButtonDisabledPositions = null,
            dvrAdInjectionsUrl = null
        )
        liveStreamApiDataSource = dataSource

        // The EPG shares the config's Retrofit client, and this view model receives both its
        // program changes and its request errors.
        val provider = EpgProvider(
            EpgInitialData(dataSource.epgUrl, config.epgApiRequestRepeatMs, config.epgRefreshRepeatMs),
            this,
            this,
            client
        )
        epgProvider = provider
        // The tracker reads EPG data from this provider; onCleared detaches it again.
        statisticTrackerManager.setEpgProvider(provider)

        try {
            // A live fetch failure jumps to the handlers below and leaves streamInfoResolver null,
            // while a DVR failure only drops DVR, so live still plays with dvr = null.
            val live = fetchBalancerData(client, dataSource.streamsApiUrl, dataSource.apiHlsUrl)
            // A missing or empty DVR url gives no DVR stream, which keeps isDvrEnabled false.
            val dvr = dataSource.streamsApiDvrUrl?.takeIf { it.isNotEmpty() }?.let {
                try {
                    fetchBalancerData(client, it, dataSource.apiHlsUrl)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Loggi.e(TAG, "DVR streams are unavailable", e)
                    null
                }
            }
            val info = LiveStreamInfo(live = live, dvr = dvr, vod = null)
            liveStreamInfo = info
            _currentLiveStream.value = info
            streamInfoResolver = LiveStreamInfoResolver(
                info,
                config.toSourceOrderConfig(),
                MAX_TRIES_FOR_ONE_URL,
                configuration.startBitrate
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown first so that the broad Exception handler below cannot
            // swallow it.
            throw e
        } catch (e: HttpRequestException) {
            // Only the live fetch can get here, because DVR and session failures are caught closer
            // to their calls; the live streams url is reported.
            statisticTrackerManager.trackApiError(e.statusCode, dataSource.streamsApiUrl, e)
        } catch (e: MalformedJsonException) {
            statisticTrackerManager.trackParseError(dataSource.streamsApiUrl, e)
        } catch (e: Exception) {
            Loggi.e(TAG, "Live streams are unavailable", e)
        }

        // Set after the stream step in every case, so waiting code resumes even without a
        // resolver; playLiveStream then returns at its null check.
        _isRemoteConfigLoaded.value = true
        // If initPlayer ran first, playback starts here; otherwise initPlayer starts it.
        if (isPlayerViewReady) playLiveStream()
    }

    /**
     * The session (when a session url is set) and the stream list of one streams API url, mapped
     * to the playlists of each stream type.
     */
    private suspend fun fetchBalancerData(client: Retrofit, streamsUrl: String, sessionUrl: String) =
        withContext(Dispatchers.IO) {
            // Runs on Dispatchers.IO and creates a new LiveStreamApi proxy on each fetch.
            val api = client.create(LiveStreamApi::class.java)
            // Without a session url the session is null, and a failed session request is logged
            // and also gives null, so the list is still fetched.
            val session = sessionUrl.takeIf { it.isNotEmpty() }?.let { url ->
                try {
                    api.getLiveStreamSession(url.resolveMustache(apiMustacheResolver)).await().session
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Loggi.e(TAG, "Stream session is unavailable", e)
                    null
                }
            }
            // Unlike the session, a failure of the list request propagates to the caller.
            val streamList: LiveStreamList =
                api.getStreamList(streamsUrl.resolveMustache(apiMustacheResolver)).await()
            LiveInfoStreamMapper.buildBalancerData(streamList, session, apiMustacheResolver, null)
        }

    /** Called once the player view is laid out; playback starts as soon as the streams are known. */
    fun initPlayer(fragment: ValvoroTVPlayerFragment, view: View) {
        videoPlayer.setPlayerView(fragment.playerView)
        videoPlayer.setResolutionLimit(view.width, view.height)
        isPlayerViewReady = true
        // Only from Idle, which release sets, so a repeated initPlayer while content is playing
        // does not restart live.
        if (_isRemoteConfigLoaded.value && contentModeManager.currentMode is ContentMode.Idle) {
            playLiveStream()
        }
    }

    /** Starts following the EPG once the remote config has given its url. */
    fun getProgram() {
        // Each call replaces the previous loop instead of running a second one.
        epgJob?.cancel()
        epgJob = viewModelScope.launch {
            // Suspends until the config step has finished and the provider exists.
            isRemoteConfigLoaded.first { it }
            val provider = epgProvider ?: return@launch
            // The one-off request runs before the current program is read and before the repeating
            // loop begins.
            provider.firstOnceRequest()
            _liveProgram.value = provider.getCurrentProgram()
            provider.startEpgApiRequestLoop()
        }
    }

    /** The device clock changed, so the program on air is looked up again. */
    fun onTimeChanged() {
        // Nothing is refreshed before the config has created the provider.
        val provider = epgProvider ?: return
        viewModelScope.launch {
            provider.firstOnceRequest()
            _liveProgram.value = provider.getCurrentProgram()
        }
    }

    override fun onEpgDataReceived() {}

    override fun onProgramChanged(program: Program) {
        _liveProgram.value = program
        statisticTrackerManager.setEpgId(program.epgId)
        // A program id that is not a number, such as "abc", reaches the host as -1.
        listeners.epgListener.onProgram(
            ClientProgram(
                valvoroTvProgramId = program.programId.toIntOrNull() ?: -1,
                titles = program.titles,
                descriptions = program.descriptions,
                ratings = program.ratings,
                start_dt_iso8601 = program.start_dt_iso8601,
                stop_dt_iso8601 = program.stop_dt_iso8601,
                start_dt_iso8601_unrounded = program.start_dt_iso8601_unrounded,
                stop_dt_iso8601_unrounded = program.stop_dt_iso8601_unrounded
            )
        )
    }

    override fun handleEpgHttpRequestException(url: String, exception: HttpRequestException) {
        statisticTrackerManager.trackApiError(exception.statusCode, url, exception)
    }

    override fun handleEpgJsonParseException(url: String, exception: MalformedJsonException) {
        statisticTrackerManager.trackParseError(url, exception)
    }

    fun setFullscreen(isFullscreen: Boolean) {
        // Repeated calls with the same value do not reach the tracker.
        if (configuration.fullscreen == isFullscreen) return
        configuration.fullscreen = isFullscreen
        statisticTrackerManager.setFullscreenMode(isFullscreen)
    }

    /**
     * Plays the live stream. With [fromBeginning] and a live program that allows it, the DVR
     * stream is played from the program's start instead.
     */
    fun playLiveStream(fromBeginning: Boolean = false) {
        val program = liveProgram.value
        // Falls through to live when any of the three checks fails, for example for a program
        // without canWatchFromBeginning.
        if (fromBeginning && program.canWatchFromBeginning && isDvrEnabled) {
            // startTime is in seconds: a start of 3600 becomes 3_600_000 ms for the DVR seek.
            playDvr(program, program.period.startTime * 1000L)
            return
        }
        // No resolver means the config has not loaded or the live fetch failed; the mode is then
        // left unchanged and nothing plays.
        val resolver = streamInfoResolver ?: return
        // Each start begins again from the first url of the source order.
        liveStreamInfo?.let { resolver.updateStreamInfo(it) }
        setMode(ContentMode.Live)
        play(resolver.primaryStreamInfo, VideoPlayer.ContentType.MAIN(VideoPlayer.State.PREPARING), null)
    }

    /**
     * Plays a program chosen in the recorded broadcasts list: its recording when it has one,
     * otherwise the DVR stream from the program's start.
     */
    fun selectProgram(program: Program, autoPlay: Boolean) {
        val vodUrl = program.vod?.streamsApiVodUrl.orEmpty()
        // A recording needs both the flag and a non-empty url; otherwise a DVR-enabled program
        // plays from its start on DVR, and any other program is ignored.
        if (program.isVodEnabled && vodUrl.isNotEmpty()) {
            val client = retrofit ?: return
            val config = remoteConfig ?: return
            // The mode switches before the fetch, so the UI shows the recording while its streams
            // load, and also when they fail.
            setMode(ContentMode.Vod(program))
            playbackJob?.cancel()
            playbackJob = viewModelScope.launch {
                try {
                    // The recording's list comes from its own streams url with the live session
                    // url, and it gets a resolver of its own that is read only through
                    // tertiaryStreamInfo.
                    val vod = fetchBalancerData(client, vodUrl, liveStreamApiDataSource?.apiHlsUrl.orEmpty())
                    val resolver = LiveStreamInfoResolver(
                        LiveStreamInfo(live = null, dvr = null, vod = vod),
                        config.toSourceOrderConfig(),
                        MAX_TRIES_FOR_ONE_URL,
                        configuration.startBitrate
                    )
                    // Called directly rather than through play, because play would cancel
                    // playbackJob, the job this code runs in.
                    startSource(
                        resolver.tertiaryStreamInfo,
                        VideoPlayer.ContentType.VOD(VideoPlayer.State.PREPARING),
                        null,
                        autoPlay
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: HttpRequestException) {
                    statisticTrackerManager.trackApiError(e.statusCode, vodUrl, e)
                } catch (e: Exception) {
                    Loggi.e(TAG, "Recording is unavailable", e)
                }
            }
        } else if (program.isDvrEnabled) {
            playDvr(program, program.period.startTime * 1000L, autoPlay)
        }
    }

    /**
     * autoPlay defaults to true, so only selectProgram can prepare DVR without starting it.
     */
    private fun playDvr(program: Program, timestampMs: Long, autoPlay: Boolean = true) {
        val resolver = streamInfoResolver ?: return
        liveStreamInfo?.let { resolver.updateStreamInfo(it) }
        setMode(ContentMode.Dvr(program))
        play(resolver.secondaryStreamInfo, VideoPlayer.ContentType.DVR(VideoPlayer.State.PREPARING), timestampMs, autoPlay)
    }

    /**
     * The seek bar gives an absolute time inside the shown program. Live moves to the DVR stream
     * at that time; DVR seeks within its window; a recording seeks to the offset from its start.
     */
    fun seekTo(timestampMs: Long) {
        // Idle ignores the seek, and Live leaves the live stream only when DVR is enabled.
        when (val mode = contentModeManager.currentMode) {
            is ContentMode.Live -> if (isDvrEnabled) playDvr(liveProgram.value, timestampMs)
            is ContentMode.Dvr -> videoPlayer.setSeekTimestamp(timestampMs)
            is ContentMode.Vod -> if (configuration.isTimeShiftEnabled) {
                // A recording whose program starts at 1000 s, seeked to 1_030_000 ms, goes to the
                // offset 30_000 ms; a time before the start is clamped to 0.
                videoPlayer.seekTo((timestampMs - mode.program.period.startTime * 1000L).coerceAtLeast(0L))
            }
            is ContentMode.Idle -> Unit
        }
    }

    /** The recorded broadcasts list closed without a choice: the paused content plays on. */
    fun returnToPreparedState() {
        resume()
    }

    fun pause() {
        // With background playback enabled, every pause request is ignored, including the one sent
        // when the fragment is hidden.
        if (configuration.isPlayingInBackground) return
        val contentType = videoPlayer.getContentType()
        // Only started or prepared content is paused; content that is preparing, failed or idle
        // keeps its state.
        if (contentType.state == VideoPlayer.State.STARTED || contentType.state == VideoPlayer.State.PREPARED) {
            videoPlayer.setContentType(contentType.withState(VideoPlayer.State.PAUSED))
        }
    }

    fun resume() {
        val contentType = videoPlayer.getContentType()
        // Only paused content is restarted; any other state is left as it is.
        if (contentType.state == VideoPlayer.State.PAUSED) {
            videoPlayer.setContentType(contentType.withState(VideoPlayer.State.STARTED))
        }
    }

    fun onHiddenChanged(hidden: Boolean) {
        if (hidden) pause() else resume()
    }

    /** Statistics run while the screen is shown, or all along when playing in background. */
    fun onResumeExt() {
        // Before the config loads, the tracker is not started here; a later resume starts it.
        if (_isRemoteConfigLoaded.value) statisticTrackerManager.start(configuration)
    }

    fun onStopExt() {
        // With background playback the tracker keeps running after the screen stops.
        if (!configuration.isPlayingInBackground) statisticTrackerManager.stop()
    }

    /**
     * The fragment's view is gone: playback stops and the mode returns to Idle, so a recreated
     * fragment (the view model outlives a rotation) starts playing again from initPlayer. The EPG
     * and the player itself are released in onCleared.
     */
    fun release() {
        epgJob?.cancel()
        playbackJob?.cancel()
        // The NULL content type stops the current playback before the view is detached.
        videoPlayer.setContentType(VideoPlayer.ContentType.NULL())
        videoPlayer.setPlayerView(null)
        isPlayerViewReady = false
        // Idle lets the next initPlayer start live again.
        setMode(ContentMode.Idle)
    }

    private fun setMode(mode: ContentMode) {
        // The manager, the flow and the tracker are updated in this order on every mode change.
        contentModeManager.currentMode = mode
        _contentMode.value = mode
        // A mode whose modeName is null is not reported.
        mode.modeName?.let { statisticTrackerManager.setMode(it) }
    }

    private fun play(
        streamInfo: LiveStreamInfoResolver.MappedStreamInfo,
        contentType: VideoPlayer.ContentType,
        seekTimestamp: Long?,
        autoPlay: Boolean = true
    ) {
        // Any recording fetch still running is cancelled so it cannot start after this choice.
        playbackJob?.cancel()
        startSource(streamInfo, contentType, seekTimestamp, autoPlay)
    }

    private fun startSource(
        streamInfo: LiveStreamInfoResolver.MappedStreamInfo,
        contentType: VideoPlayer.ContentType,
        seekTimestamp: Long?,
        autoPlay: Boolean
    ) {
        // Both guards return silently, so content chosen before the view is ready or before the
        // config has loaded does not play.
        if (!isPlayerViewReady) return
        val config = remoteConfig ?: return
        val source = try {
            // nextSource takes the next url of the stream's queue; when it raises
            // EmptyUrlsQueueException, the player gets the error state for the same content type.
            streamInfo.nextSource()
        } catch (e: EmptyUrlsQueueException) {
            Loggi.e(TAG, "No stream to play", e)
            videoPlayer.setContentType(contentType.withState(VideoPlayer.State.ERROR(e)))
            return
        }
        // Buffer sizes and timeouts come from the remote config; the seek timestamp is null for
        // live and recordings and the program time for DVR.
        videoPlayer.startPlayback(
            context,
            false,
            source,
            null,
            LoadControlsProperties(
                config.minBufferMs,
                config.maxBufferMs,
                config.bufferForPlaybackMs,
                config.bufferForPlaybackAfterRebufferMs
            ),
            contentType,
            config.connectTimeoutMs,
            config.readTimeoutMs,
            null,
            seekTimestamp
        )
        // Without autoPlay the content is only prepared, and resume does not start it either,
        // since resume acts only on PAUSED content.
        if (autoPlay) {
            videoPlayer.setContentType(contentType.withState(VideoPlayer.State.STARTED))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unlike release, this frees what outlives the view: the EPG loop, the tracker link, the
        // cast session and the player.
        epgProvider?.cancel()
        epgProvider = null
        statisticTrackerManager.setEpgProvider(null)
        statisticTrackerManager.stop()
        chromeCastStreamListener.disconnectCast()
        videoPlayer.release()
    }

    private companion object {
        const val TAG = "ValvoroTVPlayerViewModel"
        /**
         * Passed as the tries per url to every resolver built here.
         */
        const val MAX_TRIES_FOR_ONE_URL = 1
    }
}
