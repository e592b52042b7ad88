/*
 * Runs the player screen as a fragment that builds its views, hands them to
 * ValvoroTVPlayerViewModel and turns view-model flows and VodStateBus events into updates on the
 * live controls and recorded-broadcast panel. Call order matters: onAttach injects
 * viewModelFactory, onCreate builds the view model from it, onCreateView and onViewCreated read
 * the view model's configuration, and initPlayer is posted to run after layout. onResume registers
 * Wi-Fi and time broadcast receivers and onPause unregisters them. A Wi-Fi change restarts cast
 * discovery under a multicast lock. A coroutine loop polls the player size to report fullscreen,
 * and onDestroy tears down the view model, cast service, jobs and scope.
 */
package ru.welsavia.channelone.tv1player.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.api.entries.CafSender
import ru.welsavia.channelone.tv1player.cast.ChromeCastIsAvailableListener
import ru.welsavia.channelone.tv1player.cast.ChromeCastService
import ru.welsavia.channelone.tv1player.cast.ChromeCastStreamListener
import ru.welsavia.channelone.tv1player.di.DIManager
import ru.welsavia.channelone.tv1player.di.component.AppComponent
import ru.welsavia.channelone.tv1player.entities.DeviceType
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.ui.ContentMode
import ru.welsavia.channelone.tv1player.ui.RecordedBroadcastsView
import ru.welsavia.channelone.tv1player.ui.ViewModelFactory
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.ui.listeners.VisibilityChangeListener
import ru.welsavia.channelone.tv1player.util.DeviceUtils
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.NetworkUtils
import ru.welsavia.channelone.tv1player.util.ScreenResolutionUtils
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.VodStateBus
import ru.welsavia.channelone.tv1player.util.collectOnLifecycle
import ru.welsavia.channelone.tv1player.util.hide
import ru.welsavia.channelone.tv1player.util.show
import ru.welsavia.channelone.tv1player.widget.FragmentContainerLayout
import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView
import ru.valvoro.tvis.views.TvisContainerView
import java.net.InetAddress

class ValvoroTVPlayerFragment : BaseFragment() {

    /**
     * Process-wide flags shared by all instances; onDestroy resets both to false.
     */
    companion object {
        var isTvPlayerActive = false
        var isPlayerInForeground = false
    }

    /**
     * Own scope, separate from the lifecycle scopes. The SupervisorJob keeps one failing child
     * from cancelling the Wi-Fi and fullscreen jobs. Main.immediate runs work on the main thread,
     * and the scope is cancelled in onDestroy.
     */
    internal val coroutineScope = object : CoroutineScope {
        override val coroutineContext = SupervisorJob() + Dispatchers.Main.immediate
    }
    /**
     * Holds the latest cast discovery run so a new Wi-Fi event or onPause can cancel it, including
     * a pending retry delay.
     */
    internal var wifiStateJob: Job? = null

    /**
     * Lazy, so the lateinit viewModelFactory is read only on first access, after onAttach has
     * injected it.
     */
    private val lazyHelper: Lazy<ValvoroTVPlayerFragmentHelper> = lazy {
        ValvoroTVPlayerFragmentHelper(
            viewModelFactory
        )
    }

    internal var chromeCastService: ChromeCastService? = null

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: ValvoroTVPlayerViewModel


    var playerView: StyledPlayerView? = null

    lateinit var tvisContainerView: TvisContainerView
        private set

    internal var screenResolution: ScreenResolutionUtils.ScreenResolution? = null

    lateinit var liveStreamVideoPanel: LiveStreamControlsView
        private set
    lateinit var valvoroLogo: ImageView
        private set
    lateinit var logoProgressBar: ProgressBar
        private set
    lateinit var largeProgressBar: ProgressBar
        private set
    lateinit var defaultBlackoutMessage: TextView
        private set
    private var pauseTimeMillis: Long = 0

    internal var recordedBroadcastsView: RecordedBroadcastsView? = null

    private var fullscreenCheckJob: Job? = null

    lateinit var playerContainer: ViewGroup

    private var multicastLock: WifiManager.MulticastLock? = null

    var cafSender: CafSender? = null

    /**
     * Empty anonymous object, so the interface's default method bodies apply.
     */
    internal val valvoroTVPlayerWarningHandlerDefault: ValvoroTVPlayerWarningHandler = object : ValvoroTVPlayerWarningHandler {}
    internal val listeners = ValvoroTVPlayerFragmentListeners()
    internal val chromeCastAvailableListener = ChromeCastIsAvailableListener.Empty
    internal val chromeCastStreamListener = ChromeCastStreamListener.Empty
    /**
     * When the cast playback reports an ERROR state, the current cast service is stopped; other
     * states are ignored.
     */
    internal val chromeCastStateChangedListener = object : OnChromeCastStateChangedListener {
        override fun onStateChanged(state: VideoPlayer.State) {
            if (state is VideoPlayer.State.ERROR) {
                chromeCastService?.stop()
            }
        }
    }

    private val wifiStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Cancelling first leaves at most one discovery coroutine alive, so repeated Wi-Fi
            // broadcasts do not stack retries.
            wifiStateJob?.cancel()
            wifiStateJob = coroutineScope.launch(Dispatchers.Main) {
                startCastDiscovery(cafSender)
            }
        }
    }

    private val timeChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.onTimeChanged()
        }
    }

    /**
     * Collection is tied to the view lifecycle scope, so it stops when the view is destroyed. A
     * false value leaves the bars as they are.
     */
    private fun observeRemoteConfigState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isRemoteConfigLoaded.collect { isLoaded ->
                if (isLoaded) {
                    hideProgressBars()
                }
            }
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.contentMode.collect { contentMode ->
                updateLiveControls(contentMode)
            }
        }
    }

    /**
     * Polls every 50 ms on the main thread. The view model gets true only when the player is at
     * least as wide and as tall as the screen: on a 1920x1080 screen, a 1920x1080 player gives
     * true and a 1920x1000 one gives false. If screenResolution is still null the loop never
     * starts, which is why onViewCreated sets it before calling this.
     */
    private fun setupFullscreenChecker() {
        fullscreenCheckJob?.cancel()
        fullscreenCheckJob = coroutineScope.launch(Dispatchers.Main) {
            val resolution = screenResolution ?: return@launch
            while (isActive) {
                val player = playerView
                if (player != null) {
                    viewModel.setFullscreen(
                        player.width >= resolution.widthPixels && player.height >= resolution.heightPixels
                    )
                }
                delay(50L)
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen here, before onCreate reads viewModelFactory.
        DIManager.requireComponent<AppComponent>().inject(this)
        Loggi.d("+++ FRAGMENT", "attach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance survives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[ValvoroTVPlayerViewModel::class.java]
        viewModel.initListeners(
            listeners
        )
        viewModel.initChromeCastStateListener(
            chromeCastStreamListener
        )
        // Listeners are installed before onCreateExt. The boolean tells the view model whether the
        // fragment is being recreated from saved state.
        viewModel.onCreateExt(
            arguments,
            savedInstanceState != null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.layout_fragment_player, container, false) as FragmentContainerLayout

        // Any size change of the container re-evaluates the watch-from-beginning button.
        view.setChangeSizeListener { _, _ -> updateWatchFromBeginningButton() }

        val layoutId = viewModel.getConfiguration().resLiveStreamControls

        // Any views already in the slot are dropped, and the controls layout chosen by the
        // configuration is inflated into it.
        val controlsLayout = view.findViewById<FrameLayout>(R.id.container_live_stream_controls)!!
        controlsLayout.removeAllViews()
        inflater.inflate(layoutId, controlsLayout, true)

        recordedBroadcastsView = view.findViewById(R.id.recorded_broadcasts_view)
        // The recorded-broadcasts panel and the live controls panel take turns: showing one hides
        // the other.
        recordedBroadcastsView?.setVisibilityChangeListener(object :
            VisibilityChangeListener {
            override fun onVisibilityChanged(isVisible: Boolean) {
                if (isVisible) {
                    liveStreamVideoPanel.visibility = View.GONE
                } else {
                    liveStreamVideoPanel.visibility = View.VISIBLE
                }
            }
        })

        VodStateBus.eventsFlow.collectOnLifecycle(viewLifecycleOwner.lifecycleScope) { event ->
            when (event) {
                is VodState.Empty -> Unit
                is VodState.SelectedProgramChanged -> {
                    val selectedProgram = event.program
                    // Program period values are in seconds and are scaled by 1000 before
                    // formatting, so 90 becomes 90000 ms.
                    val startTime = TimeUtils.formatTime(selectedProgram.period.startTime * 1000L)
                    val endTime = TimeUtils.formatTime(selectedProgram.period.endTime * 1000L)
                    liveStreamVideoPanel.setProgramTitle(selectedProgram.title)
                    liveStreamVideoPanel.setStartTime(startTime)
                    liveStreamVideoPanel.setEndTime(endTime)
                    recordedBroadcastsView?.hide()
                    recordedBroadcastsView?.let {
                        it.chipGroupView.hide()
                        it.labelOldFeaturesView.hide()
                        it.labelUnavailableFeaturesView.show()
                        it.labelNoBroadcastsView.show()
                    }
                    viewModel.selectProgram(selectedProgram, true)
                    // Only numeric program ids, such as "123", replace the title with the first
                    // entry of titles (or an empty string) and reset the seek bar to 0. An id like
                    // "abc" keeps the title set above.
                    if (selectedProgram.programId.toIntOrNull() != null) {
                        liveStreamVideoPanel.setProgramTimes(selectedProgram)
                        liveStreamVideoPanel.setProgramTitle(selectedProgram.titles.firstOrNull()?.title ?: "")
                        liveStreamVideoPanel.setSeekbarProgress(0)
                    }
                }
                is VodState.ReturnToLive -> {
                    // Returning to live resets the panel's labels the same way as selecting a
                    // program, then starts the live stream with false.
                    recordedBroadcastsView?.hide()
                    recordedBroadcastsView?.let {
                        it.chipGroupView.hide()
                        it.labelOldFeaturesView.hide()
                        it.labelUnavailableFeaturesView.show()
                        it.labelNoBroadcastsView.show()
                    }
                    viewModel.playLiveStream(false)
                }
                is VodState.VodListClosed -> viewModel.returnToPreparedState()

            }
        }

        return view
    }

    override fun onPause() {
        super.onPause()

        viewModel.pause()
        wifiStateJob?.cancel()
        // The lock is released only if it is held, and the field is cleared so a later discovery
        // run starts fresh.
        multicastLock?.let { if (it.isHeld) { it.release(); multicastLock = null } }

        // unregisterReceiver throws if the receiver is not registered, so failures are only
        // logged. In background-play mode the time receiver stays registered and is removed in
        // onDestroy.
        try {
            context?.unregisterReceiver(wifiStateReceiver)
            if (!viewModel.getConfiguration().isPlayingInBackground) context?.unregisterReceiver(timeChangedReceiver)
        } catch (e: Exception) {
            Loggi.d("RECEIVER_WIFI", e.message)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        viewModel.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        // Stores the time at which the fragment resumed.
        pauseTimeMillis = System.currentTimeMillis()

        viewModel.resume()
        viewModel.onResumeExt()

        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)

        val timeFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }

        try {
            context?.registerReceiver(wifiStateReceiver, filter)
            // Time, date and timezone changes trigger viewModel.onTimeChanged. A registration
            // failure is logged and does not abort onResume.
            context?.registerReceiver(timeChangedReceiver, timeFilter, Context.RECEIVER_EXPORTED)
        } catch (e: Exception) {
            Loggi.d("RECEIVER_WIFI", e.message)
        }

    }

    override fun onStop() {
        super.onStop()
        Loggi.d("+++ FRAGMENT", "stop")

        viewModel.onStopExt()
    }

    override fun onDestroy() {
        super.onDestroy()
        Loggi.d("+++ FRAGMENT", "destroy")

        // Covers the background-play case, where onPause left the time receiver registered.
        try {
            context?.unregisterReceiver(timeChangedReceiver)
        } catch (e: Exception) {
            // the receiver may already be unregistered
        }

        // Teardown order: the view model first, then the cast service, then the jobs, and finally
        // the whole scope, so nothing launched in it can still run.
        viewModel.release()
        chromeCastService?.stop()
        wifiStateJob?.cancel()
        fullscreenCheckJob?.cancel()
        coroutineScope.cancel()

        isTvPlayerActive = false
        isPlayerInForeground = false

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be set before setupFullscreenChecker, whose loop returns at once while the
        // resolution is null.
        screenResolution = ScreenResolutionUtils.getScreenResolution(requireActivity())
        setupFullscreenChecker()
        playerContainer = view.findViewById<ViewGroup>(R.id.fl_playerContainer)!!
        playerContainer.setBackgroundColor(viewModel.getConfiguration().backgroundColor)
        val config: PlayerConfiguration = viewModel.getConfiguration()

        valvoroLogo = view.findViewById<ImageView>(R.id.iv_logo)!!
        logoProgressBar = view.findViewById<ProgressBar>(R.id.logo_progress_bar)!!
        largeProgressBar = view.findViewById<ProgressBar>(R.id.large_progress_bar)!!
        tvisContainerView = view.findViewById<TvisContainerView>(R.id.tvis_container)!!
        // With the logo shown, the small logo spinner follows isProgressBarVisible and the large
        // spinner is hidden. Without the logo, both logo views are hidden and the large spinner
        // keeps its layout visibility.
        if (config.isLogoVisible) {
            valvoroLogo.visibility = View.VISIBLE
            if (config.isProgressBarVisible) {
                logoProgressBar.visibility = View.VISIBLE
            } else {
                logoProgressBar.visibility = View.GONE
            }
            largeProgressBar.visibility = View.GONE
        } else {
            valvoroLogo.visibility = View.GONE
            logoProgressBar.visibility = View.GONE
        }

        defaultBlackoutMessage = view.findViewById<TextView>(R.id.tv_default_blackout_message)!!
        // INVISIBLE keeps the message's space in the layout while hiding it.
        defaultBlackoutMessage.visibility = View.INVISIBLE

        liveStreamVideoPanel = view.findViewById<LiveStreamControlsView>(R.id.live_stream_controls)!!
        liveStreamVideoPanel.setIsTvPlayer(viewModel.getConfiguration().isTv)
        // Propagates the TV flag to DeviceUtils as well as to the controls panel.
        DeviceUtils.setTv(viewModel.getConfiguration().isTv)
        liveStreamVideoPanel.setProgressBarVisibility(viewModel.getConfiguration().isProgressBarVisible)
        liveStreamVideoPanel.setProgramTitleIsVisible(viewModel.getConfiguration().isProgramTitleVisible)
        liveStreamVideoPanel.setIsEnabledRequestFocus(viewModel.getConfiguration().isEnabledRequestFocus)

        liveStreamVideoPanel.setSeekbarListener { progress ->
            viewModel.seekTo(progress)
        }

        liveStreamVideoPanel.setGoLiveClickListener {
            viewModel.playLiveStream()
        }

        playerView = view.findViewById<StyledPlayerView?>(R.id.player_view)

        playerView?.apply {
            this.resizeMode = this.resizeMode

            // The built-in ExoPlayer controller is turned off; LiveStreamControlsView provides the
            // controls instead.
            this.useController = false

            this.requestFocus()
            this.setBackgroundColor(config.backgroundColor)
            this.setShutterBackgroundColor(config.backgroundColor)
        }

        // Posting defers player setup until the view has been attached and laid out.
        view.post { viewModel.initPlayer(this, view) }

        viewModel.getProgram()
        observeRemoteConfigState()
        observeViewModel()
        updateWatchFromBeginningButton()
    }

    /**
     * Hides the logo and both spinners; hideProgressBars below leaves the logo visible.
     */
    fun hideLogoAndProgress() {
        valvoroLogo.visibility = View.GONE
        logoProgressBar.visibility = View.GONE
        largeProgressBar.visibility = View.GONE
    }

    fun hideProgressBars() {
        logoProgressBar.visibility = View.GONE
        largeProgressBar.visibility = View.GONE
    }

    /**
     * Returns true only when the configuration allows program features and the current live
     * program can be watched from the beginning. Otherwise it returns false.
     */
    internal fun isLiveProgramAvailable(): Boolean {
        if (viewModel.getConfiguration().isProgramAvailable) {
            val liveProgram = if (::viewModel.isInitialized) {
                viewModel.liveProgram.value
            } else {
                Program.empty()
            }
            if (liveProgram.canWatchFromBeginning) {
                return true
            }
        }
        return false
    }

    internal suspend fun startCastDiscovery(cafSender: CafSender?) {
        // Without a cast sender, no discovery runs and the lock and any existing service stay as
        // they are.
        if (cafSender == null) return

        // Releases a lock left over from an earlier run before a new one is created below.
        multicastLock?.let { if (it.isHeld) { it.release() } }

        val wifi = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val connection = context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = connection?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

        when {
            // With Wi-Fi off, the cast is disconnected, the receiver is reported unavailable and
            // no retry is scheduled.
            wifi == null || !wifi.isWifiEnabled -> {
                chromeCastStreamListener.disconnectCast()
                chromeCastAvailableListener.onChromeCastReceiverStateChanged(false)
                return
            }
            // The call recurses every 2000 ms until Wi-Fi connects or the job is cancelled. delay
            // is cancellable, so cancelling wifiStateJob ends the chain.
            networkInfo == null || !networkInfo.isConnected -> {
                // wifi is enabled but not connected yet, retry later
                delay(2000)
                startCastDiscovery(cafSender)
                return
            }
            else -> {
                // With no usable address, the call returns without a lock or a new service.
                val ipAddress: InetAddress = NetworkUtils.getCastInetAddress(wifi) ?: return
                // A reference-counted lock, acquired once per successful run and released in
                // onPause or at the start of the next run.
                multicastLock = wifi.createMulticastLock(ValvoroTVPlayerFragment::class.java.name)?.apply {
                    setReferenceCounted(true)
                    acquire()
                }

                // Only one ChromeCastService is kept: the old one is stopped before the new one
                // replaces it. Availability is reported as true whenever the discovered device
                // list is non-empty.
                chromeCastService?.stop()
                val service = ChromeCastService(cafSender)
                service.startDiscovery(ipAddress)
                service.devicesCallback = { devices ->
                    chromeCastAvailableListener.onChromeCastReceiverStateChanged(devices.isNotEmpty())
                }
                chromeCastService = service
            }
        }
    }

    /**
     * Seek-bar interactivity follows viewModel.currentContentModeType: Live and Dvr use
     * isDvrEnabled, Vod uses the time-shift flag, and any other mode gives false. The live button
     * uses the passed contentMode and shows only for Live with a program that can be watched from
     * the beginning.
     */
    internal fun updateLiveControls(contentMode: ContentMode) {

        liveStreamVideoPanel.setSeekBarInteractive(
            when (viewModel.currentContentModeType) {
                is ContentMode.Live -> viewModel.isDvrEnabled
                is ContentMode.Vod -> viewModel.getConfiguration().isTimeShiftEnabled
                is ContentMode.Dvr -> viewModel.isDvrEnabled
                else -> false
            }
        )
        val isButtonVisible = contentMode is ContentMode.Live && isLiveProgramAvailable()
        liveStreamVideoPanel.liveButton.visibility =
            if (isButtonVisible) View.VISIBLE else View.GONE
        updateWatchFromBeginningButton()
    }

    internal fun updateWatchFromBeginningButton() {
        // Returns early until onCreate has created the view model.
        if (!::viewModel.isInitialized) return

        // In Live or Dvr the button depends on isLiveProgramAvailable, in Vod on the time-shift
        // flag, and otherwise it stays hidden.
        val isVod = viewModel.currentContentModeType is ContentMode.Live || viewModel.currentContentModeType is ContentMode.Dvr
        val showButton = when {
            isVod -> isLiveProgramAvailable()
            viewModel.currentContentModeType is ContentMode.Vod -> viewModel.getConfiguration().isTimeShiftEnabled
            else -> false
        }

        val context = context
        val isMobile = DeviceUtils.getDeviceType(context) == DeviceType.MOBILE
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // The only layout rule is to hide it on mobile in portrait. For example, showButton true
        // on a portrait phone gives false, while the same on a landscape phone or a portrait
        // tablet gives true.
        val shouldBeVisible = showButton && !(isMobile && !isLandscape)

        liveStreamVideoPanel.setWatchFromBeginningButtonVisible(shouldBeVisible)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation changes feed into the mobile-portrait rule, so visibility is recomputed
        // here.
        updateWatchFromBeginningButton()
    }

}
