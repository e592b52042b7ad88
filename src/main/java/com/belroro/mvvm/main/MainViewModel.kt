package com.belroro.mvvm.main

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.annotation.IdRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.belroro.R
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SupportFlow
import com.belroro.dialogs.DialogResolver
import com.belroro.extensions.collectOnce
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.navigation.TopScreenUrlPath
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.DownloadStateAndVideo
import com.belroro.repositories.models.DownloadVideoItem
import com.belroro.repositories.models.Profile
import com.belroro.repositories.settings.common.CommonSettingsRepository
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.DeepLinkEvent
import com.belroro.utils.DeviceType
import com.belroro.utils.DeeplinkHandler
import com.belroro.utils.DownloadHelper
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.NetworkState
import com.belroro.utils.NetworkType
import com.belroro.utils.OrientationController
import com.belroro.utils.PlaybackChangeData
import com.belroro.utils.PlaybackChangeProducer
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.navigation.tab.bottom.menu.BottomTab
import com.belroro.widget.binding.BottomBarHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Hosts the bottom-bar tab state, the download badge and tab-click analytics. Its observers are
 * registered in init and removed in onCleared.
 */
@UnstableApi
@HiltViewModel
class MainViewModel @Inject constructor(
    private val router: MainRouter,
    deviceRepository: DeviceRepository,
    internal val networkState: NetworkState,
    internal val accountManager: AccountManager,
    private val dialogResolver: DialogResolver,
    internal val downloadHelper: DownloadHelper,
    private val downloadRepository: DownloadRepository,
    private val playbackChangeProducer: PlaybackChangeProducer,
    private val deepLinkEvent: DeepLinkEvent,
    private val commonSettingsRepository: CommonSettingsRepository,
    private val settingsRouter: SettingsRouter,
    internal val resReader: ResourceReader,
    private val analyticsHelper: AnalyticsHelper,
    private val deeplinkHandler: DeeplinkHandler
) : BaseViewModel(), DefaultLifecycleObserver, BottomBarHandler {

    private var loadJob: Job? = null
    private var initialized: Boolean = false

    val selectedTabId = MutableSafeLiveData(R.id.mainTabHome)
    val pendingTabId = MutableSafeLiveData(R.id.mainTabHome)
    val topDownloadState = MutableSafeLiveData(DownloadStateAndVideo())
    val hasActiveDownloads = MutableSafeLiveData(false)
    val isOffline = MutableSafeLiveData(false)

    /** The first-launch offline screen (VInternetProblemFirstLaunchBinding) is shown while true. */
    @JvmField
    val noInternetVisible = MutableSafeLiveData(false)

    /** The network type, read by the first-launch offline screen's retry button. */
    @JvmField
    val networkType: LiveData<NetworkType> = networkState.asLiveData()

    internal var currentTabId: Int = R.id.mainTabHome
    private val currentAccount = accountManager.accountFlow
    internal val backPressedOnce = MutableSafeLiveData(false)

    // On the home tab the first back press is only remembered; elsewhere it returns to home.
    override fun shouldTrack(): Boolean {
            // Returns true only for a back press on the home tab after one has already been
            // remembered.
            return if (currentTabId == R.id.mainTabHome) {
                if (backPressedOnce.value) {
                    true
                } else {
                    backPressedOnce.value = true
                    false
                }
            } else {
                // Off the home tab a back press selects home and is never tracked.
                selectedTabId.value = R.id.mainTabHome
                false
            }
    }

    /**
     * Re-checks download preferences and refreshes downloads on every network change, but only
     * once at least one profile exists: the state worker parks downloads the network no longer
     * allows, the sync worker reconciles them with the service.
     */
    private fun onNetworkChanged() {
        if (accountManager.profilesState.value.isNotEmpty()) {
            downloadHelper.enqueueDownloadStateWorker()
            downloadHelper.enqueueSyncDownloadsWorker()
        }
    }

    /**
     * A rendezvous channel: each send suspends until the collector in init takes it, so every
     * click is sent from its own coroutine.
     */
    private val navigationChannel: Channel<Int> = Channel()

    /**
     * Only the latest profile list is followed. The earlier job is cancelled, and collectLatest
     * drops an unfinished update when a new list arrives. The top download is the first one in
     * progress or paused, as on the live tab screen.
     */
    private fun onProfilesChanged(profiles: List<Profile>) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            downloadRepository.observeDownloadStateAndVideos(ACTIVE_STATES, profiles.map { it.id })
                .collectLatest(this@MainViewModel::profilesUpdate)
        }
    }

    /** On each return of the app to the foreground the download states are read again. */
    private val lifecycleObserver = object : DefaultLifecycleObserver
    {
        override fun onStart(owner: LifecycleOwner)
        {
            downloadHelper.enqueueDownloadStateWorker()
        }
    }

    init {
        accountManager.profilesState.onEach(::onProfilesChanged).launchIn(viewModelScope)
        // The current type is the start state; only later changes count as network changes.
        networkState.drop(1).onEach { onNetworkChanged() }.launchIn(viewModelScope)

        // Phones are held to sensor portrait.
        if (deviceRepository.getDeviceType() == DeviceType.PHONE) {
            viewModelScope.launch {
                OrientationController.sendOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            }
        }

        // Every deep link handed in (handleIntent) is opened by the live handler.
        deepLinkEvent.onEach { deeplinkHandler.openDeepLink(it) }.launchIn(viewModelScope)
        currentAccount.onEach {
            // The empty account is skipped, so no refresh runs before an account is known.
            if (it != Account.EMPTY) {
                // Reload the download list whenever the account changes.
                downloadHelper.enqueueDownloadStateWorker()
                downloadHelper.enqueueSyncDownloadsWorker()
            }
        }.launchIn(viewModelScope)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        // Non-positive ids are dropped and never logged.
        navigationChannel.receiveAsFlow()
            .filter { it > 0 }
            .onEach { id ->
                // The path of the screen on top, as the live screens report it.
                val urlPath = TopScreenUrlPath.currentPath
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, urlPath) {
                    val label = resReader.getString(
                        if (!accountManager.accountFlow.value.isEmpty()) {
                            tabLabels
                        } else {
                            alternateTabLabels
                        }.getOrDefault(id, R.string.notAvailableLabel)
                    )
                    return@trackEvent EventMeta.BottomNavigationMeta(label)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * isOffline and noInternetVisible are cleared first. Without a network the first launch shows
     * the full first-launch offline screen (once: it is then marked shown), later launches the
     * offline overlay.
     */
    fun initLoading() {
        isOffline.value = false
        noInternetVisible.value = false
        val networkType = networkState.value
        viewModelScope.launch {
            if (networkType == NetworkType.NO_NETWORK) {
                if (commonSettingsRepository.isInternetConnectionShowed()) {
                    isOffline.value = true
                } else {
                    noInternetVisible.value = true
                    commonSettingsRepository.markInternetConnectionShown()
                }
            }
        }
        // Marks loading as done so onStart runs initLoading once.
        initialized = true
    }

    /** The first-launch offline screen's retry button: loads again. */
    fun retry() = initLoading()

    /**
     * A deep link in the launch or push intent: the live parser reads it, and the handler
     * collecting deepLinkEvent opens it.
     */
    fun handleIntent(intent: Intent?) {
        val data = intent?.data ?: return
        com.belroro.compose.main.MainActivity.deepLinkOf(data)?.let(deepLinkEvent::emit)
    }

    /**
     * The old player's result (PlayerViewModel.onCloseClick, its error dialog): the playback
     * position it reached, a support request, and downloads watched to the end that the storage
     * setting asks about before deleting.
     */
    fun handlePlayerResult(data: Intent) {
        data.getParcelableExtra<PlaybackChangeData>("RESULT_PLAYBACK_MODEL")?.let {
            playbackChangeProducer.playbackChangeEvent.value = it
        }
        if (data.getBooleanExtra("RESULT_NEED_OPEN_SUPPORT", false)) {
            settingsRouter.showSupport(OpenSupportSubject.VIDEO, SupportFlow.DefaultFlow)
        }
        val items = data.getBundleExtra("RESULT_NEED_DELETE_ITEMS")
            ?.getParcelableArrayList<DownloadVideoItem>("RESULT_NEED_DELETE_ITEMS")
        if (!items.isNullOrEmpty()) {
            dialogResolver.showDialog(
                title = resReader.getString(R.string.player_delete_watched_video_msg),
                message = items.joinToString(separator = "", transform = DownloadItemTitleFormatter(this)),
                positive = resReader.getString(R.string.btn_default_delete),
                negative = resReader.getString(R.string.btn_default_cancel),
                isCancelable = true,
            ).collectOnce(viewModelScope) { result ->
                // Only the positive button deletes them; any other result keeps the files.
                if (result.buttonId == DialogInterface.BUTTON_POSITIVE) {
                    viewModelScope.launch(Dispatchers.IO) {
                        items.forEach { downloadHelper.deleteDownload(it.downloadId) }
                    }
                }
            }
        }
    }

    fun onNavigationClick(@IdRes id: Int) {
        // Clicking the current tab does nothing here; reselection goes through
        // onNavigationReselectClick.
        if (id == currentTabId) return
        currentTabId = id
        selectedTabId.value = id
        // The badge is cleared on the download tab. Elsewhere it shows whether any profile has an
        // in-progress or paused download.
        if (id != R.id.mainTabDownload) {
            viewModelScope.launch(Dispatchers.IO) {
                val profileIds = accountManager.profilesState.value.map { it.id }
                val hasActiveDownloads = if (profileIds.isNotEmpty()) {
                    downloadRepository.getDownloadsByIds(profileIds)
                        .any { it.state.state in ACTIVE_STATES }
                } else false
                // postValue is used because this runs on the IO dispatcher.
                this@MainViewModel.hasActiveDownloads.postValue(hasActiveDownloads)
            }
        } else hasActiveDownloads.value = false
        // The tab is kept as pending only while no deep link is waiting.
        if (deepLinkEvent.replayCache.isEmpty()
            && (id == R.id.mainTabSearch || id == R.id.mainTabDownload)
        ) {
            pendingTabId.value = id
        }
        // Each tab opens its live root screen, as the live tab screen does (downloads: page 1 of
        // the watching tab, where the live download bar leads).
        when (id) {
            R.id.mainTabHome -> router.openMainScreen()
            R.id.mainTabCategories -> router.openPlayerAt()
            R.id.mainTabSearch -> router.openHome()
            R.id.mainTabDownload -> router.openTabIndex(1)
            R.id.mainTabProfile -> router.openSettingsHome()
        }
        // Analytics for the click are sent after routing.
        viewModelScope.launch {
            navigationChannel.send(id)
        }
    }

    fun onNavigationReselectClick(id: Int) {
        val noRegisteredUser = accountManager.accountFlow.value.isEmpty()
        // Reselection acts only on the current tab, and never on the profile tab without an
        // account.
        if (currentTabId != id || (noRegisteredUser && id == R.id.mainTabProfile)) return
        when (id) {
            R.id.mainTabProfile -> {
                router.openSettingsHome()
                viewModelScope.launch { navigationChannel.send(id) }
            }
            // The selected tab's stack is taken back to its root.
            else -> router.selectBottomTab(BottomTab.Unspecified)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        analyticsHelper.stopTracking()
    }

    override fun onResume(owner: LifecycleOwner) {
        analyticsHelper.startTracking()
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!initialized) initLoading()
    }

    /**
     * The flows are collected in viewModelScope and end with it; the process observer is removed
     * here.
     */
    override fun onCleared() {
        loadJob?.cancel()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
    }
}

/** The downloads that count as active: the badge and the top download bar show these. */
private val ACTIVE_STATES = listOf(DownloadState.IN_PROGRESS, DownloadState.PAUSED)

private val tabLabels = mapOf(
    R.id.mainTabCategories to R.string.epgMenuItemLabel,
    R.id.mainTabProfile to R.string.myTvLabel,
    R.id.mainTabDownload to R.string.downloads,
    R.id.mainTabHome to R.string.home,
    R.id.mainTabSearch to R.string.search,
)

/**
 * Used when not logged in. It differs from tabLabels only in the profile tab label.
 */
private val alternateTabLabels = mapOf(
    R.id.mainTabCategories to R.string.epgMenuItemLabel,
    R.id.mainTabProfile to R.string.profilesLabel,
    R.id.mainTabDownload to R.string.downloads,
    R.id.mainTabHome to R.string.home,
    R.id.mainTabSearch to R.string.search,
)
