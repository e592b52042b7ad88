/*
 * Hosts a live TV player: onCreate turns the launch arguments into a PlayerConfig on the shared
 * view model, and onCreateView and onViewCreated inflate the layout with a replaceable controls
 * layout, wire up the program guide, the recorded broadcasts view and back handling, and then ask
 * the view model to load streams. The lifecycle callbacks move the playback session between
 * foreground and background. onStop pauses it and saves catchup or timeshift positions, and
 * onResume restores them and restarts the controller. updateControls maps the view model's mode,
 * program and timestamp to a PlayerSkinUiState and applies only the sections that changed. Wi-Fi
 * broadcasts start a coroutine on PlayerScope that takes a multicast lock and opens a cast
 * session, and that scope's children are cancelled in onDestroyView.
 */
package valvovia

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.ui.PlayerView
import com.belroro.R
import java.net.InetAddress
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import ru.welsavia.channelone.tv1player.api.entries.CafSender
import ru.welsavia.channelone.tv1player.ui.ProgramGuideView
import ru.welsavia.channelone.tv1player.ui.RecordedBroadcastsView
import ru.welsavia.channelone.tv1player.widget.FragmentContainerLayout
import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView
import ru.valvoro.tvis.views.TvisContainerView
import ru.welsavia.channelone.tv1player.tracker.internal.HeartbeatTracker

/**
 * A dialog fragment that owns the player views and forwards user actions and lifecycle changes to
 * the PlayerView2 view model, which holds the playback session and configuration.
 */
class LivePlayerFragment : BaseDialogFragment() {

    /**
     * Flags shared by every instance in the process; onDestroyView resets both to false.
     */
    companion object {
        var wasPlayerVisible: Boolean = false
        var wasPlayerResumed: Boolean = false

        /**
         * Bundle key for isFullscreen. onCreate checks it before the argument key, so a restored
         * value wins over the initial argument.
         */
        private const val STATE_SAVED_FULLSCREEN = "saved_fullscreen_state"
        /**
         * Argument key for the initial fullscreen state. onCreate throws when it is absent on a
         * non-TV player that uses the default controls layout.
         */
        private const val ARG_INITIAL_FULLSCREEN_STATE = "arg_initial_fullscreen_state"
    }

    var playerView: PlayerView? = null
    private var playerHelper: PlayerHelper? = null

    lateinit var tvisContainer: TvisContainerView
    lateinit var playerContainer: ViewGroup
    var liveStreamControls: LiveStreamControlsView? = null
    /**
     * The state that updateControls applied last. An equal new state returns early. onViewCreated
     * resets it to null so that freshly inflated controls are fully redrawn.
     */
    private var lastControlsState: PlayerSkinUiState? = null
    private lateinit var valvoroLogo: ImageView
    private lateinit var logoProgressBar: ProgressBar
    lateinit var largeProgressBar: ProgressBar
    lateinit var defaultBlackoutMessage: TextView
    private var lastResumeTime: Long = 0
    /**
     * Video dimensions used as the aspect reference in updateRecordedBroadcastsSize; while either
     * of them is zero, no resize happens.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * Computed in onViewCreated and handed to the view model through screenJob.
     */
    var screenSize: ScreenMetrics.ScreenSize? = null
    private var screenJob: Job? = null
    /**
     * Null means unknown. onCreate fills it from saved state or arguments. It selects the skin
     * mode and the fullscreen icon, and updateControls uses it to decide whether the layout counts
     * as landscape.
     */
    var isFullscreen: Boolean? = null
    var qualityDialog: Dialog? = null

    var programGuideView: ProgramGuideView? = null
    var recordedBroadcastsView: RecordedBroadcastsView? = null
    /**
     * Enabled while the program guide needs back presses; hideProgramGuide disables it, and
     * onDestroyView removes it.
     */
    private var onBackCallback: BackPressCallback? = null

    /**
     * At most one session is kept: acquireMulticastAndConnect disconnects the previous one before
     * storing a new one, and onDestroyView disconnects it.
     */
    private var cafSession: ClassHasherSession? = null
    var cafSender: CafSender? = null
    private val noOpSink = NoOpChromeCastStreamListener
    private val noOpLogger = NoOpLogger
    /**
     * Held only while a cast connection is being set up or is active. It is released in onPause
     * and before each new acquisition in acquireMulticastAndConnect.
     */
    private var multicastLock: WifiManager.MulticastLock? = null

    /**
     * Listener set merged into the view model in onCreate; null callbacks there are replaced by
     * the view model defaults.
     */
    private var playerState = ValvoroTvPlayerFragmentListeners()

    /**
     * The view model is scoped to this fragment and built by a factory that takes the application,
     * so it must first be read after the fragment is attached.
     */
    private val viewModelLazy = viewModels<PlayerView2> { PlayerView2.Factory(requireActivity().application) }

    val playerScope = PlayerScope()

    private val skinStateMapper = PlayerSkinUiStateMapper()

    private val viewStateMutex by lazy { Mutex() }

    val cafStateListener = object {}

    /**
     * Forwards cast load-state changes to the sink. When a session exists and the state is
     * Playing, Ended or Paused, it first reports whether the session has any receivers.
     */
    private val castLoadStateListener = object : LoadStateListener {
        override fun onLoadStateChanged(state: LoadState) {
            val session = cafSession
            if (session == null) {
                noOpSink.onStateChanged(state)
                return
            }
            if (state == LoadState.Playing || state == LoadState.Ended || state == LoadState.Paused) {
                cafSession?.let { noOpSink.onReceiversAvailable(it.receivers.isNotEmpty()) }
            }
            noOpSink.onStateChanged(state)
        }
    }

    /**
     * View-model actions held as lambdas so that they can be passed to views as callbacks.
     */
    val onSignalChange = { viewModel().onChangeStateSignal() }

    val onErrorRetry = { viewModel().retryPlayerOnError() }

    /**
     * Each Wi-Fi broadcast cancels the previous attempt, including its two-second retry loop, so
     * only one connection loop runs at a time.
     */
    var networkJob: Job? = null
    private val wifiStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            networkJob?.cancel()
            networkJob = playerScope.launch(Dispatchers.Main) { acquireMulticastAndConnect(cafSender) }
        }
    }

    /**
     * Clock, date and time zone changes reset the heartbeat tracker's last sync time to now. The
     * casts expect the concrete TrackingManager and HeartbeatTracker types and throw
     * ClassCastException for any other implementation.
     */
    private val timeChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val tracker = (viewModel().trackingManager as TrackingManager).heartbeatTracker as HeartbeatTracker
            tracker.lastSyncTime = System.currentTimeMillis()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new helper is created on every attach, so a reattached fragment does not keep the
        // previous one.
        playerHelper = PlayerHelper()
        Logger.d("onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listenersViewModel = viewModel()
        val listeners = playerState
        // Missing fragment callbacks fall back to the view model defaults. copy keeps every other
        // listener from playerState.
        val playlistCallback = listeners.onPlaylistFetchedCallback ?: listenersViewModel.defaultPlaylistFetchedCallback
        val fullscreenCallback = listeners.onSwitchFullscreenClicked ?: listenersViewModel.defaultSwitchFullscreenClicked
        listenersViewModel.fragmentListeners = listeners.copy(
            onSwitchFullscreenClicked = fullscreenCallback,
            onPlaylistFetchedCallback = playlistCallback,
        )
        val adViewModel = viewModel()
        // fragmentListeners is read again so that the fullscreen and playlist callbacks set just
        // above survive while onAdContentStart is replaced.
        adViewModel.fragmentListeners = adViewModel.fragmentListeners.copy(onAdContentStart = noOpLogger)

        val vm = viewModel()
        val args = this.arguments
        val controller = vm.playerController

        // With no arguments every field keeps its PlayerConfig default. hasCustomControlsLayout
        // depends only on the presence of the key, so passing the built-in layout id explicitly
        // still counts as custom.
        val config = PlayerConfig().apply {
            if (args != null) {
                isTv = args.getBoolean("arg_is_tv", false)
                hasCustomControlsLayout = args.containsKey("arg_res_live_stream_controls")
                controlsLayoutRes = args.getInt("arg_res_live_stream_controls", R.layout.layout_live_stream_controls)
            }

            if (args != null) {
                closeActivityWhenNegative = args.getBoolean("arg_close_activity_when_negative", true)
                timezone = args.getString("arg_timezone", null)
                backgroundColor = args.getInt("arg_background_color", Color.BLACK)
                cdnDomain = args.getString("cdn_domain", null)
                isLogoVisible = args.getBoolean("is_logo_visible", true)
                isProgressBarVisible = args.getBoolean("is_progress_bar_visible", true)
                isPlayingInBackground = args.getBoolean("is_playing_in_background", false)
                // Int.MAX_VALUE is the default when no initial bitrate is passed.
                initialBitrate = args.getInt("initial_bitrate", Int.MAX_VALUE)
                isProgramTitleVisible = args.getBoolean("is_program_title_visible", true)
                isSoftwareAdRender = args.getBoolean("is_software_ad_render", false)
                isTunnelingEnabled = args.getBoolean("is_tunneling_enabled", false)
                isEnabledRequestFocus = args.getBoolean("is_enabled_request_focus", true)
            }

            if (args != null) {
                googleAdId = args.getString("google_ad_id", null)
                ruid = args.getString("arg_ruid", null)
                hardId = args.getString("arg_hard_id", null)
            }
        }
        vm.config = config

        // A missing arguments bundle or key both give an empty URL.
        vm.remoteConfigUrl = args?.getString("arg_remote_config_url", "") ?: ""
        vm.accessToken = args?.getString("access_token", "")

        // Has to run after vm.config is assigned, because it reads apiBaseUrl and apiClientConfig
        // from the new config.
        vm.retrofit = createRetrofit(vm.appContext, vm.config.apiBaseUrl, vm.config.apiClientConfig)

        // Throws ClassCastException if the view model's controller is any other implementation.
        val defaultController = controller as DefaultPlayerController
        defaultController.userAgent = config.userAgent
        defaultController.tunnelingEnabled = config.isTunnelingEnabled

        // getInt returns 0 for a missing key, so whenever arguments exist a new
        // DefaultRenderersFactory is built, even for mode 0. Only a null bundle skips this block.
        args?.getInt("arg_extension_renderer_mode", 0)?.let { mode ->
            defaultController.extensionRendererMode = mode
            defaultController.renderersFactory =
                DefaultRenderersFactory(defaultController.context).setExtensionRendererMode(mode)
        }

        vm.playAfterInit = args?.getBoolean("is_play_after_init", true) ?: true

        // Runs only while the field is still unknown. Saved state takes priority over the
        // argument: a saved false with an argument of true gives false, and neither source gives
        // null.
        if (isFullscreen == null) {
            val initialFromExtras = if (savedInstanceState != null && savedInstanceState.containsKey(STATE_SAVED_FULLSCREEN)) {
                savedInstanceState.getBoolean(STATE_SAVED_FULLSCREEN)
            } else if (arguments?.containsKey(ARG_INITIAL_FULLSCREEN_STATE) == true) {
                requireArguments().getBoolean(ARG_INITIAL_FULLSCREEN_STATE)
            } else {
                null
            }
            isFullscreen = initialFromExtras
        }

        val hasInitialFullscreenArg = arguments?.containsKey(ARG_INITIAL_FULLSCREEN_STATE) == true
        // A non-TV player with the default layout needs the argument even on restore. error throws
        // IllegalStateException and aborts creation. TV players and custom layouts may leave the
        // state null.
        if (viewModel().config.isTv.not() && isDefaultLayout() && !hasInitialFullscreenArg) {
            error("Initial fullscreen state is required when using the default SDK mobile layout. Call PlayerLiveFragmentBuilder.setInitialFullscreenState(boolean).")
        }

        viewModel().isRestored = savedInstanceState != null
    }

    /**
     * Writes the key only when the state is known. A null state leaves it absent, so the next
     * onCreate falls back to the argument.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        isFullscreen?.let { outState.putBoolean(STATE_SAVED_FULLSCREEN, it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = (inflater.inflate(R.layout.fragment_valvoro_player, container, false) as FragmentContainerLayout).apply {
        // A change in width rescales the recorded broadcasts view to the video aspect.
        setChangeSizeListener { width, _ -> updateRecordedBroadcastsSize(width) }
        val controlsResId = viewModel().config.controlsLayoutRes
        // The container is emptied and then filled with the configured controls layout.
        // onViewCreated later requires a LiveStreamControlsView with id live_stream_controls
        // inside it.
        findViewById<FrameLayout>(R.id.controls_layout).apply {
            removeAllViews()
            inflater.inflate(controlsResId, this, true)
        }

        recordedBroadcastsView = findViewById(R.id.recordedBroadcastsView)
        // Showing recorded broadcasts hides the logo and its progress bar.
        recordedBroadcastsView?.setVisibilityChangeListener { shown, _ ->
            if (shown) {
                hideLogo()
            }
        }

        // A null stream asks for the previous program, and any other value reboots the live stream
        // with it. Timers are reset in both cases.
        BroadcastHolder.events.collectIn(this@LivePlayerFragment.lifecycleScope) { stream ->
            if (stream == null) {
                viewModel().onPreviousProgramRequested()
            } else {
                viewModel().onLiveRebootRequested(stream)
            }
            viewModel().resetTimers()
        }

        // Null bags are ignored; only non-null values reach the view model.
        BagHolder.events.collectIn(this@LivePlayerFragment.lifecycleScope) { bag ->
            bag?.let { notNullBag ->
                viewModel().onBag(notNullBag)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger.d("onDestroyView")
        // Overlays are dismissed and every listener that captures this fragment is cleared before
        // the references are dropped, so the views stop calling into it.
        dismissOverlays()
        programGuideView?.setOnOutsideClickListener(null)
        programGuideView?.setOnProgramClickListener(null)
        programGuideView?.setOnCardCloseClickListener(null)
        programGuideView?.setOnCardWatchClickListener(null)
        onBackCallback?.remove()
        onBackCallback = null
        programGuideView = null
        liveStreamControls?.setOnFullscreenClickListener(null)
        liveStreamControls?.setCanTimelineSeekByListener(null)
        liveStreamControls?.setDoubleTapSeekListener(null)
        liveStreamControls = null
        super.onDestroyView()

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example after onPause already removed it, and that exception is swallowed here.
        try {
            context?.unregisterReceiver(timeChangeReceiver)
        } catch (e: Exception) {
        }

        viewModel().releasePlayer()

        cafSession?.disconnect()

        networkJob?.cancel()
        screenJob?.cancel()
        // cancelChildren keeps the supervisor job alive, so playerScope can still launch
        // coroutines when the view is created again; cancelling the job itself would make the
        // scope unusable.
        playerScope.job.cancelChildren()

        wasPlayerVisible = false
        wasPlayerResumed = false
    }

    /**
     * Marks the view model and the session as in background, releases a held multicast lock and
     * unregisters the receivers that onResume registered.
     */
    override fun onPause() {
        super.onPause()
        val vm = viewModel()
        vm.isInBackground.set(true)
        vm.playbackSession?.isInBackground = true

        val lock = multicastLock
        if (lock != null && lock.isHeld) {
            multicastLock?.release()
            multicastLock = null
        }

        try {
            context?.unregisterReceiver(wifiStateReceiver)

            // When background playback is enabled, the time receiver stays registered so that
            // heartbeat syncs keep following clock changes; onDestroyView removes it later.
            if (viewModel().config.isPlayingInBackground.not()) {
                context?.unregisterReceiver(timeChangeReceiver)
            }
        } catch (e: Exception) {
            Logger.d("Receiver was not registered: ${e.message}")
        }
    }

    /**
     * Entering picture-in-picture closes the overlays, records the mode in the tracking parameters
     * ("1" or "0") and hides and disables the controls. Leaving it re-enables the controls in the
     * view that matches the load state: Paused shows the paused state, Playing shows the controls,
     * and any other state shows loading.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        if (isInPictureInPictureMode) {
            dismissOverlays()
        }
        val vm = viewModel()
        vm.isInPip.set(isInPictureInPictureMode)
        val session = (vm.trackingManager as TrackingManager).session
        if (session != null) {
            session.parameters.values[TrackingParam.PIP] = if (isInPictureInPictureMode) "1" else "0"
        }
        val playback = vm.playbackSession
        if (playback != null) {
            playback.isInPip = isInPictureInPictureMode
            val controls = playback.controls
            if (isInPictureInPictureMode) {
                controls.hideImmediately()
                controls.disable()
            } else {
                controls.enable()
                val state = playback.loadState()
                if (state == LoadState.Paused) {
                    controls.showPaused()
                } else if (state == LoadState.Playing) {
                    controls.show()
                } else {
                    controls.showLoading()
                }
            }
            // Ad playback is stopped on entering picture-in-picture; content playback continues.
            if (isInPictureInPictureMode && playback.mode() is PlaybackMode.Ad) {
                playback.stop()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Time of the latest resume.
        lastResumeTime = System.currentTimeMillis()

        val vm = viewModel()
        vm.isInBackground.set(false)
        vm.playbackSession?.isInBackground = false

        val resumedViewModel = viewModel()
        resumedViewModel.isInBackground.set(false)
        resumedViewModel.playbackSession?.isInBackground = false

        // When background playback is disabled, this undoes what onStop did: it resumes the ad
        // handler and, when playback is not already Playing, restores the mode and position that
        // onStop saved.
        val session = resumedViewModel.playbackSession
        if (session != null) {
            val playInBackground = resumedViewModel.config.isPlayingInBackground
            val tracking = session.trackingSession
            val positions = session.positions
            if (!playInBackground) {
                Logger.d(session.mode().javaClass.toString())
                // Only these modes resume the ad handler and the tracking session; any other mode
                // only restarts the buffering watcher and heartbeat sync.
                if (session.mode() is PlaybackMode.Live || session.mode() is PlaybackMode.Timeshift ||
                    session.mode() is PlaybackMode.Catchup || session.mode() is PlaybackMode.Preroll ||
                    session.mode() is PlaybackMode.Restart
                ) {
                    session.adHandler?.onHostResumed()
                    session.adHandler?.resumeAdTimer()
                    session.adHandler?.resumeAdPlayer()
                    if (session.loadState() != LoadState.Playing) {
                        // Rebuilt from the session's lastMode and marked Buffering. It is pushed
                        // to the controller only for Live, Timeshift and Catchup.
                        val resumedMode = PlaybackModes.resolve(session.lastMode).withLoadState(LoadState.Buffering)
                        if (session.mode() is PlaybackMode.Live || session.mode() is PlaybackMode.Timeshift ||
                            session.mode() is PlaybackMode.Catchup
                        ) {
                            (session.controller as DefaultPlayerController).updateState(resumedMode)
                            // Seeks back to the timeshift position that onStop stored, if there is
                            // one.
                            if (session.mode() is PlaybackMode.Timeshift) {
                                (positions as PlayerView2.PositionStore).timeshiftPosition?.let {
                                    session.seekTimeshift(it)
                                }
                            }
                            // The catchup position stored in onStop becomes the controller's start
                            // position, and the controller restarts from it.
                            if (session.mode() is PlaybackMode.Catchup) {
                                (positions as PlayerView2.PositionStore).catchupPosition?.let { position ->
                                    session.catchupPosition = position
                                    val controller = session.controller as DefaultPlayerController
                                    controller.startPosition = position
                                    controller.restart()
                                }
                            }
                            session.lastEvent.set(PlaybackSession.Event.PLAYBACK_RESUMED)
                            (session.listener as PlayerView2).onPlaybackResumed()
                        }
                    }
                    tracking?.onResumed()
                }
                // Started again here because onStop stops it; resyncing the heartbeat prevents the
                // background gap from being counted.
                session.bufferingWatcher?.start()
                if (tracking != null) {
                    val heartbeat = tracking.heartbeat
                    if (heartbeat != null) {
                        (heartbeat as HeartbeatTracker).lastSyncTime = System.currentTimeMillis()
                    }
                }
            }
        }

        val filter = IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        }
        val timeFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
        try {
            // The Wi-Fi receiver fires on state changes and starts acquireMulticastAndConnect. A
            // failure here is only logged, and if the first call throws, the time receiver is not
            // registered.
            context?.registerReceiver(wifiStateReceiver, filter)
            context?.registerReceiver(timeChangeReceiver, timeFilter, Context.RECEIVER_EXPORTED)
        } catch (e: Exception) {
            Logger.d("Receiver is already registered: ${e.message}")
        }
    }

    /**
     * When background playback is disabled, the session is paused with its position saved and its
     * heartbeat switched to BACKGROUND; otherwise the session is stopped.
     */
    override fun onStop() {
        super.onStop()
        Logger.d("onStop")

        val vm = viewModel()
        val session = vm.playbackSession
        if (session != null) {
            if (!vm.config.isPlayingInBackground) {
                session.isPlaybackRequested.set(false)
                session.adHandler?.onHostStopped()
                session.adHandler?.pauseAdTimer()
                session.adHandler?.pauseAdPlayer()
                session.cancelTimers()
                session.bufferingWatcher?.stop()
                val tracking = session.trackingSession
                if (tracking != null) {
                    val heartbeat = tracking.heartbeat
                    if (heartbeat != null) {
                        // The heartbeat is stopped and reset, then set to BACKGROUND.
                        // lastNonBufferingState is updated as well, so the tracker later resumes
                        // from BACKGROUND.
                        val tracker = heartbeat as HeartbeatTracker
                        tracker.stop()
                        tracker.reset()
                        val watchState = WatchState.BACKGROUND
                        tracker.state = watchState
                        if (watchState != WatchState.BUFFERING) {
                            tracker.lastNonBufferingState = watchState
                        }
                    }
                }
                val positions = session.positions
                val controller = session.controller as DefaultPlayerController
                // Positions are saved only while the player is Playing, Buffering or Ended. A
                // session that is already paused or idle keeps the positions saved earlier.
                if (controller.loadState.current() == LoadState.Playing ||
                    controller.loadState.current() == LoadState.Buffering ||
                    controller.loadState.current() == LoadState.Ended
                ) {
                    if (session.mode() is PlaybackMode.Catchup) {
                        // When no current catchup position is set, the session's fallback position
                        // is saved.
                        val position = session.catchupPosition ?: session.fallbackCatchupPosition
                        (positions as PlayerView2.PositionStore).saveCatchupPosition(position)
                    } else if (session.mode() is PlaybackMode.Timeshift) {
                        (positions as PlayerView2.PositionStore).timeshiftPosition = session.currentPosition()
                    }
                    session.savePosition()
                    // Marking the mode Paused is what makes the non-Playing branch of onResume
                    // restore the position later.
                    controller.updateState(session.mode().withLoadState(LoadState.Paused))
                    (session.listener as PlayerView2).onPlaybackPaused()
                }
            } else {
                session.stop()
            }
        }
    }

    /**
     * Rotation can change whether updateControls treats the layout as landscape, so the controls
     * are rebuilt and overlays are closed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismissOverlays()
        updateControls()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Real screen size is used to pick images without extra scaling
        val windowManager = activity?.windowManager
        screenSize = if (windowManager != null) {
            val defaultDisplay = windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            defaultDisplay.getMetrics(metrics)
            var widthPixels = metrics.widthPixels
            var heightPixels = metrics.heightPixels
            try {
                val point = Point()
                // getRealSize is called by reflection; if it fails, the size from getMetrics is
                // kept, which may leave out the system bars.
                Display::class.java.getMethod("getRealSize", Point::class.java).invoke(defaultDisplay, point)
                widthPixels = point.x
                heightPixels = point.y
            } catch (e: Exception) {
                Logger.d(e.cause.toString())
            }
            ScreenMetrics.ScreenSize(widthPixels, heightPixels)
        } else {
            // Without an activity the size is reported as 0 by 0.
            ScreenMetrics.ScreenSize(0, 0)
        }

        // Any pending delivery is cancelled, so only the latest screen size reaches the view
        // model.
        screenJob?.cancel()
        screenJob = playerScope.launch(Dispatchers.Main) { viewModel().onScreenSizeChanged(screenSize) }

        playerContainer = view.findViewById(R.id.ad_container)
        playerContainer.setBackgroundColor(viewModel().config.backgroundColor)

        tvisContainer = view.findViewById(R.id.tvis_container)
        // On TV the children of this container cannot take focus.
        if (viewModel().config.isTv) {
            tvisContainer.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }

        valvoroLogo = view.findViewById(R.id.logo_valvoro)
        logoProgressBar = view.findViewById(R.id.progress_bar)
        largeProgressBar = view.findViewById(R.id.large_progress_bar)

        // With the logo shown, the small progress bar follows its config flag and the large one is
        // hidden. With the logo hidden, both the logo and the small progress bar are hidden.
        if (viewModel().config.isLogoVisible) {
            valvoroLogo.visibility = View.VISIBLE
            if (viewModel().config.isProgressBarVisible) {
                logoProgressBar.visibility = View.VISIBLE
            } else {
                logoProgressBar.visibility = View.GONE
            }
            largeProgressBar.visibility = View.GONE
        } else {
            hideLogo()
        }

        defaultBlackoutMessage = view.findViewById(R.id.blackout_default_message)
        defaultBlackoutMessage.visibility = View.INVISIBLE

        // The controls layout must contain a LiveStreamControlsView with this id, otherwise view
        // creation throws.
        val controls = view.findViewById<View>(R.id.live_stream_controls) as? LiveStreamControlsView
            ?: error("Layout root must be LiveStreamControlsView with id 'live_stream_controls'")

        liveStreamControls = controls
        // Clearing both the cached state and the view's skinState makes the next updateControls
        // treat every section as changed.
        lastControlsState = null
        controls.skinState = null
        // Global flag, so the last created fragment decides it for every skin.
        SkinSettings.isTvMode = viewModel().config.isTv
        controls.setIsBuiltInSkin(isDefaultLayout())
        controls.setIsTvPlayer(viewModel().config.isTv)
        controls.setProgressBarVisibility(viewModel().config.isProgressBarVisible)
        controls.setProgramTitleIsVisible(viewModel().config.isProgramTitleVisible)
        controls.setIsEnabledRequestFocus(viewModel().config.isEnabledRequestFocus)
        controls.setSeekbarListener { position -> viewModel().seekTo(position) }
        controls.setCanTimelineSeekByListener { offsetMs, isForward ->
            viewModel().canTimelineSeekBy(offsetMs, isForward)
        }
        controls.setDoubleTapSeekListener { offsetMs -> viewModel().seekBy(offsetMs) }

        // The skin mode is set only for the default mobile layout and only when the fullscreen
        // state is known.
        liveStreamControls?.apply {
            if (!viewModel().config.isTv && isDefaultLayout()) {
                isFullscreen?.let { fullscreen ->
                    setSkinMode(
                        if (fullscreen) {
                            ControlsMode.FULLSCREEN
                        } else {
                            ControlsMode.COMPACT
                        }
                    )
                }
            }
        }

        liveStreamControls?.apply {
            val lastFullscreen = isFullscreen
            setOnFullscreenClickListener(null)
            val fullscreen = lastFullscreen ?: false
            // A null fullscreen state is treated as false, which shows the icon for entering
            // fullscreen.
            fullscreenButton?.setImageResource(
                if (fullscreen) {
                    R.drawable.ic_player_skin_fullscreen_off
                } else {
                    R.drawable.ic_player_skin_fullscreen_on
                }
            )
            updateButtonsVisibility()
        }

        playerView = view.findViewById(R.id.player_view)
        playerView?.apply {
            val layoutResize = resizeMode
            resizeMode = layoutResize
            // The built-in controller is turned off because LiveStreamControlsView draws the
            // controls.
            useController = false
            requestFocus()

            setBackgroundColor(viewModel().config.backgroundColor)
            setShutterBackgroundColor(viewModel().config.backgroundColor)
        }

        val guide: ProgramGuideView = view.findViewById(R.id.programGuideView)
        val isTvPlayer = viewModel().config.isTv
        programGuideView = guide
        // The guide takes focus only on TV, and an outside click closes it only on mobile.
        guide.isFocusable = isTvPlayer
        guide.isFocusableInTouchMode = isTvPlayer
        if (isTvPlayer) {
            guide.setOnOutsideClickListener(null)
        } else {
            guide.setOnOutsideClickListener { hideProgramGuide(true) }
        }
        guide.setOnProgramClickListener { program ->
            viewModel().playProgram(program)
        }
        // Goes through onProgramGuideBack, so an open program card closes before the guide itself.
        guide.setOnCardCloseClickListener {
            onProgramGuideBack()
        }
        guide.setOnCardWatchClickListener { program ->
            dismissOverlays()
            viewModel().playProgram(program)
        }

        val callback = BackPressCallback(this)
        onBackCallback = callback
        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed; onDestroyView also removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // Posted so that it runs after layout, when the width is known.
        view.post { updateRecordedBroadcastsSize(view.width) }

        viewModel().loadStreams()

        // The program and timeline flows both redraw the controls. Both collections end when the
        // view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel().currentProgram.collect { updateControls() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel().timelineUpdates.collect { updateControls() }
        }
    }

    /**
     * The SupervisorJob keeps a failing child from cancelling its siblings, and children run on
     * the main thread unless another dispatcher is given.
     */
    class PlayerScope : CoroutineScope {
        val job = SupervisorJob()
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job
    }

    fun dismissOverlays() {
        dismissQualityDialog()
        hideProgramGuide(false)
    }

    /**
     * Visibility is captured before hiding. A timeline seek in progress is finished with its
     * earlier play state, and the controls stay disabled only if finishSeek starts a new seek.
     * Focus goes back to the controls only on TV, only when asked and only if the guide had been
     * visible.
     */
    fun hideProgramGuide(restoreFocus: Boolean) {
        val wasVisible = programGuideView != null && programGuideView?.visibility == View.VISIBLE
        programGuideView?.visibility = View.GONE
        programGuideView?.let { guide ->
            guide.resetState()
            guide.programsList.clearFocus()
        }
        onBackCallback?.isEnabled = false
        val seekController = viewModel().timelineSeekController
        if (seekController != null && seekController.isSeeking) {
            val wasPlaying = seekController.wasPlaying()
            seekController.isSeeking = false
            seekController.finishSeek(wasPlaying)
            val seeking = seekController.isSeeking
            val controls = seekController.controls
            if (seeking) {
                controls.disable()
            } else {
                controls.enable()
            }
        }
        if (restoreFocus && wasVisible && viewModel().config.isTv) {
            liveStreamControls?.defaultFocusView?.requestFocus()
        }
    }

    /**
     * The field is cleared before dismissing, so a repeated call finds null and only resets the
     * flags.
     */
    fun dismissQualityDialog() {
        val dialog = qualityDialog
        qualityDialog = null
        if (isDefaultLayout()) {
            liveStreamControls?.setQualityDialogOpened(false)
        }
        dialog?.dismiss()
        viewModel().setQualityDialogVisible(false)
    }

    fun viewModel(): PlayerView2 = viewModelLazy.value

    /**
     * Back works in two levels. An open program card is closed, the list and its selection are
     * restored, and the list is refreshed if the guide is visible. With no card open, the guide
     * itself is hidden and focus is restored.
     */
    fun onProgramGuideBack() {
        val guide = programGuideView
        if (guide != null) {
            val card = guide.cardView
            if (card.visibility == View.VISIBLE) {
                val selected = guide.selectedProgram
                card.visibility = View.GONE
                guide.listContainer.visibility = View.VISIBLE
                // 0 is the transparent color, so the guide background is cleared while the list
                // shows.
                guide.setBackgroundColor(0)
                guide.watchButton.clearFocus()
                guide.closeButton.clearFocus()
                guide.selectedProgram = null
                guide.restoreSelection(selected)
                val visibleGuide = programGuideView
                if (visibleGuide == null || visibleGuide.visibility != View.VISIBLE) {
                    return
                }
                visibleGuide.submitPrograms(viewModel().programGuideItems())
                return
            }
        }
        hideProgramGuide(true)
    }

    fun hideLogoProgress() {
        logoProgressBar.visibility = View.GONE
        largeProgressBar.visibility = View.GONE
    }

    fun hideLogo() {
        valvoroLogo.visibility = View.GONE
        logoProgressBar.visibility = View.GONE
    }

    /**
     * True only when no custom controls key was passed and the configured resource is the built-in
     * controls layout.
     */
    fun isDefaultLayout(): Boolean {
        val s = viewModel().config
        return !s.hasCustomControlsLayout && s.controlsLayoutRes == R.layout.layout_live_stream_controls
    }

    /**
     * Builds the full skin state from the view model, returns early if it equals the last one
     * applied, and otherwise updates only the sections (title, status, timeline, bottom buttons)
     * that differ from the state stored on the controls.
     */
    fun updateControls() {
        val controls = liveStreamControls ?: return
        val mode = viewModel().streamMode.current()
        val timestamp = viewModel().currentTimestamp()
        // The None mode shows an empty program. A known timestamp picks the program at that time,
        // or an empty program if none matches. Otherwise the current program is used.
        val program: Program = if (mode is PlaybackStateFlag.None) {
            Program.empty()
        } else if (timestamp != null) {
            viewModel().programAt(timestamp) ?: Program.empty()
        } else {
            viewModel().currentProgram.value
        }

        val config = viewModel().config
        // TV always counts as landscape. On mobile the fullscreen state is used; when it is null,
        // only a custom layout in landscape orientation counts, so the default layout counts as
        // portrait.
        val isLandscape = if (!config.isTv) {
            isFullscreen
                ?: (config.hasCustomControlsLayout &&
                    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        } else {
            true
        }
        val showTimeshift = viewModel().config.isTimeshiftEnabled && isLandscape
        val showLanguage = viewModel().availableLanguages().isNotEmpty() && isLandscape
        val channelName = viewModel().channelInfo?.name ?: ""
        val seekAllowed = viewModel().isSeekAllowed()
        // In Live and Catchup, the button needs catchup restart to be enabled and the program to
        // allow catchup. In Timeshift it follows the timeshift flag. In any other mode it stays
        // hidden.
        val showWatchFromBeginning = if (mode !is PlaybackStateFlag.Live && mode !is PlaybackStateFlag.Catchup) {
            if (mode is PlaybackStateFlag.Timeshift) viewModel().config.isTimeshiftEnabled else false
        } else {
            viewModel().config.isCatchupRestartEnabled && program.isCatchupAvailable
        }

        val statusType = when (mode) {
            is PlaybackStateFlag.Live -> StatusType.LIVE
            is PlaybackStateFlag.Catchup, is PlaybackStateFlag.Timeshift -> StatusType.CATCHUP
            is PlaybackStateFlag.None -> StatusType.HIDDEN
        }

        val newState = if (statusType == StatusType.HIDDEN) {
            PlayerSkinUiState.HIDDEN
        } else {
            val isEmpty = program.isEmpty()
            val interval = program.interval
            val title = if (!isEmpty) {
                TitleInfo2(
                    program.title,
                    TimeFormatter.formatInterval(interval.start * 1000L, interval.end * 1000L, timestamp),
                    channelName
                )
            } else {
                TitleInfo2.EMPTY.copy(channel = channelName)
            }
            // The interval is in seconds and is scaled to milliseconds; the timestamp is in
            // milliseconds. For an interval of 3600 to 7200 and a timestamp of 4500000, the total
            // is 3600 and the current value is 900. Earlier timestamps clamp to 0 and later ones
            // to 3600.
            val timeline = if (!isEmpty) {
                val start = interval.start * 1000L
                val end = interval.end * 1000L
                // An interval starting at 0, or one whose end is not after its start, gives the
                // empty timeline.
                if (start > 0L && end > start) {
                    val totalSec = ((end - start) / 1000L).coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
                    val currentSec = (if (timestamp == null) 0L else (timestamp - start) / 1000L)
                        .coerceIn(0L, totalSec.toLong()).toInt()
                    val seekable = seekAllowed && totalSec > 0
                    PlayerSkinTimelineState(
                        true, seekable, start, end,
                        TimeFormatter.formatTime(start),
                        TimeFormatter.formatTime(end),
                        totalSec,
                        currentSec
                    )
                } else {
                    PlayerSkinTimelineState.EMPTY
                }
            } else {
                PlayerSkinTimelineState.EMPTY
            }
            PlayerSkinUiState(
                title, statusType, timeline,
                PlayerSkinBottomControlsState(showWatchFromBeginning, showTimeshift, showLanguage)
            )
        }

        // Data-class equality skips all view work when nothing has changed since the last call.
        if (newState == lastControlsState) {
            return
        }

        val previous = controls.skinState
        val newTitle = newState.title
        val newBottom = newState.bottomControls
        val newTimeline = newState.timeline

        if (previous?.title != newTitle) {
            controls.programTitle.text = newTitle.title
            // Blank texts are hidden instead of being shown empty.
            controls.programTitle.visibility = if (newTitle.title.isBlank()) View.GONE else View.VISIBLE
            controls.programTime?.let {
                it.text = newTitle.subtitle
                it.visibility = if (newTitle.subtitle.isBlank()) View.GONE else View.VISIBLE
            }
            controls.channelName?.let {
                it.text = newTitle.channel
                it.visibility = if (newTitle.channel.isBlank()) View.GONE else View.VISIBLE
            }
        }

        val newType = newState.status
        if (previous?.status != newType) {
            // Layouts without a status icon or text show only the pill, and only for LIVE.
            if (controls.statusIcon == null && controls.statusText == null) {
                controls.statusPill.visibility = if (newType == StatusType.LIVE) View.VISIBLE else View.GONE
            } else {
                when (newType) {
                    StatusType.LIVE -> {
                        controls.statusText?.setText(R.string.player_skin_live_label)
                        controls.statusText?.setTextColor(
                            controls.context.getColor(R.color.vtv_player_skin_status_live_content_color)
                        )
                        controls.statusPill.setBackgroundResource(R.drawable.bg_player_skin_status_live)
                        controls.statusIcon?.setImageResource(R.drawable.ic_player_skin_status_live)
                        controls.statusPill.visibility = View.VISIBLE
                    }

                    StatusType.CATCHUP -> {
                        controls.statusText?.setText(R.string.player_skin_recorded_label)
                        controls.statusText?.setTextColor(
                            controls.context.getColor(R.color.vtv_player_skin_status_recorded_content_color)
                        )
                        controls.statusPill.setBackgroundResource(R.drawable.bg_player_skin_status_recorded)
                        controls.statusIcon?.setImageResource(R.drawable.ic_player_skin_status_recorded)
                        controls.statusPill.visibility = View.VISIBLE
                    }

                    StatusType.HIDDEN -> {
                        controls.statusText?.text = ""
                        controls.statusIcon?.setImageDrawable(null)
                        controls.statusPill.visibility = View.GONE
                    }
                }
            }
        }

        if (previous?.timeline != newTimeline) {
            val timelinePrevious = previous?.timeline
            // True when there was no previous timeline or its visibility differed; only then are
            // views shown or hidden.
            val activeChanged = !(timelinePrevious != null && timelinePrevious.isVisible == newTimeline.isVisible)
            if (!newTimeline.isVisible) {
                // On becoming hidden, any seek is cancelled, the values are reset from the new
                // state and the seek bar is disabled with a zero seek offset.
                if (activeChanged) {
                    controls.cancelSeek()
                    controls.seekBar.visibility = View.GONE
                    controls.startTime.visibility = View.GONE
                    controls.endTime.visibility = View.GONE
                    controls.timelineStart = newTimeline.startMs
                    controls.startTime.text = newTimeline.startText
                    controls.endTime.text = newTimeline.endText
                    controls.seekBar.max = newTimeline.duration
                    controls.onSeekBarMaxChanged()
                    controls.seekBar.progress = newTimeline.progress
                    controls.seekBar.isEnabled = false
                    controls.seekOffset = 0L
                }
            } else {
                if (activeChanged) {
                    controls.seekBar.visibility = View.VISIBLE
                    controls.startTime.visibility = View.VISIBLE
                    controls.endTime.visibility = View.VISIBLE
                }
                if (timelinePrevious == null || timelinePrevious.startMs != newTimeline.startMs) {
                    controls.timelineStart = newTimeline.startMs
                }
                if (timelinePrevious?.startText != newTimeline.startText) {
                    controls.startTime.text = newTimeline.startText
                }
                if (timelinePrevious?.endText != newTimeline.endText) {
                    controls.endTime.text = newTimeline.endText
                }
                // Compared against the seek bar itself rather than the previous state, so a
                // maximum changed elsewhere is also corrected.
                if (controls.seekBar.max != newTimeline.duration) {
                    controls.seekBar.max = newTimeline.duration
                    controls.onSeekBarMaxChanged()
                }
                // An in-progress seek is cancelled only when seeking becomes unavailable.
                if ((timelinePrevious == null || timelinePrevious.isSeekable != newTimeline.isSeekable) &&
                    !newTimeline.isSeekable
                ) {
                    controls.cancelSeek()
                }
                // The seek bar is enabled only while the controls are enabled and the timeline is
                // seekable.
                val seekSafeValue = controls.isEnabled && newTimeline.isSeekable
                if (controls.seekBar.isEnabled != seekSafeValue) {
                    controls.seekBar.isEnabled = seekSafeValue
                }
                // Progress is not overwritten while the user is dragging or a seek is still
                // pending, so the thumb does not jump back.
                if (!controls.isUserSeeking && controls.pendingSeek == null) {
                    if (controls.seekBar.progress != newTimeline.progress) {
                        controls.seekBar.progress = newTimeline.progress
                    }
                }
                controls.updateTimeLabels()
            }
        }

        if (previous?.bottomControls != newBottom) {
            controls.isWatchFromBeginningVisible = newBottom.watchFromBeginningVisible
            controls.isTimeshiftVisible = newBottom.timeshiftButtonsVisible
            controls.isTracksVisible = newBottom.tracksButtonVisible
            if (newBottom.watchFromBeginningVisible) {
                controls.watchFromBeginningButton.show()
            } else {
                controls.watchFromBeginningButton.hide()
            }
            controls.updateBottomButtons()
            controls.updateFocus()
        }

        // Stored on the view and in the fragment: the first serves as the diff base, the second as
        // the early-return check.
        controls.skinState = newState
        lastControlsState = newState
    }

    /**
     * COMPLETE releases any session, schedules a config reload, and then plays pending ads or
     * reloads the streams. IN_PROGRESS waits for the config on the view model's scope.
     */
    fun onPlaybackStateChanged() {
        val vml = viewModel()
        val scope = vml.scope
        when (vml.config.status) {
            PlayerConfig.Status.COMPLETE -> {
                val session = vml.playbackSession
                if (session != null) {
                    session.release()
                    vml.stopPlayback()
                    vml.setLoadingState(true, false)
                }

                val reloadInterval = vml.config.reloadInterval
                if (reloadInterval != null) {
                    val intervalValue = reloadInterval.toInt()
                    // The previous reload job is cancelled, so only one reload is ever pending.
                    vml.retryJob?.cancel()
                    vml.retryJob = null
                    vml.retryJob = scope.launch { vml.reloadConfigAfter(intervalValue) }
                }

                // When a pending ad block has ads, they play first and the stream reload is
                // skipped.
                val adBlock = vml.pendingAdBlock()
                if (adBlock != null && adBlock.ads.isNotEmpty()) {
                    vml.playAds()
                    return
                }
                vml.stopPlayback()
                vml.loadStreams()
            }

            PlayerConfig.Status.IN_PROGRESS -> {
                scope.launch { vml.awaitConfig() }
            }
        }
    }

    /**
     * Suspends until a cast session is started, Wi-Fi is found disabled or the caller cancels. It
     * retries every two seconds while Wi-Fi is enabled but not connected.
     */
    suspend fun acquireMulticastAndConnect(cast: CafSender?) {
        if (cast == null) return
        val lock = multicastLock
        if (lock != null && lock.isHeld) {
            multicastLock?.release()
        }

        val wManager = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val cmng = context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNw = cmng?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

        // Wi-Fi being off is reported to both no-op listeners and ends the attempt without any
        // retry.
        if (wManager == null || !wManager.isWifiEnabled) {
            noOpLogger.onWifiDisabled()
            noOpSink.onWifiDisabled()
            return
        }

        if (activeNw != null && activeNw.isConnected) {
            // The literal address stays in use only if building the address from the connection
            // info throws.
            var address: InetAddress? = InetAddress.getByName("10.0.0.2")
            try {
                val ipAddress = wManager.connectionInfo.ipAddress
                // The IP integer holds the lowest octet in its lowest byte, so the value
                // 0x0101A8C0 gives the bytes C0, A8, 01, 01, which is 192.168.1.1.
                address = InetAddress.getByAddress(
                    byteArrayOf(
                        (ipAddress and 0xff).toByte(),
                        (ipAddress shr 8 and 0xff).toByte(),
                        (ipAddress shr 16 and 0xff).toByte(),
                        (ipAddress shr 24 and 0xff).toByte()
                    )
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
            }
            if (address == null) return
            val targetAddress: InetAddress = address

            // The reference-counted lock is stored so that onPause or the next call can release
            // it.
            val newLock = wManager.createMulticastLock(LivePlayerFragment::class.java.name)
            newLock?.setReferenceCounted(true)
            newLock?.acquire()
            multicastLock = newLock

            cafSession?.disconnect()

            val session = ClassHasherSession(cast)
            // Connects on the IO dispatcher in the session's own scope, so cancelling networkJob
            // does not stop a connect that has already started.
            session.job = session.launch(Dispatchers.IO) { session.connect(targetAddress) }
            session.stateListener = { state -> viewModel().onCastStateChanged(state) }
            cafSession = session
            return
        }

        // Wi-Fi is on but not connected yet: retry later
        delay(2000L)
        // Each retry runs the full check again, including releasing a held lock. Cancelling
        // networkJob interrupts the delay and ends the loop.
        acquireMulticastAndConnect(cast)
    }

    /**
     * Keeps the video aspect ratio: with a 1920 by 1080 video and a width of 1280, the height
     * becomes 720. Nothing happens while either video dimension is zero.
     */
    fun updateRecordedBroadcastsSize(width: Int) {
        val referenceWidth = videoWidth
        if (referenceWidth > 0) {
            val referenceHeight = videoHeight
            if (referenceHeight > 0) {
                val height = ((referenceHeight * width).toFloat() / referenceWidth).toInt()
                recordedBroadcastsView?.updateLayoutParams {
                    this.width = width
                    this.height = height
                }
            }
        }
    }
}
