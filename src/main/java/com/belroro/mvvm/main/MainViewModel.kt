package com.belroro.mvvm.main

import android.content.pm.ActivityInfo
import androidx.annotation.IdRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.belroro.R
import com.belroro.dialogs.DialogResolver
import com.belroro.extensions.safeObserver
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseFragment
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.DownloadStateAndVideo
import com.belroro.repositories.models.Profile
import com.belroro.repositories.settings.common.CommonSettingsRepository
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.router.TopScreenData
import com.belroro.utils.AppsFlyerHelper
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.DeepLinkEvent
import com.belroro.utils.DeviceType
import com.belroro.utils.DeeplinkHandler
import com.belroro.utils.DownloadHelper
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.NetworkState
import com.belroro.utils.NetworkType
import com.belroro.utils.OrientationController
import com.belroro.utils.PlaybackChangeProducer
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.widget.binding.BottomBarHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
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
    private val appsFlyerHelper: AppsFlyerHelper,
    private val commonSettingsRepository: CommonSettingsRepository,
    private val settingsRouter: SettingsRouter,
    internal val resReader: ResourceReader,
    private val analyticsHelper: AnalyticsHelper,
    private val activityHelper: CurrentActivityHelper,
    private val deeplinkHandler: DeeplinkHandler
) : BaseViewModel(), DefaultLifecycleObserver, BottomBarHandler {

    private var loadJob: Job? = null
    private var initialized: Boolean = false

    val selectedTabId = MutableSafeLiveData(R.id.mainTabHome)
    val pendingTabId = MutableSafeLiveData(R.id.mainTabHome)
    val topDownloadState = MutableSafeLiveData(DownloadStateAndVideo())
    val hasActiveDownloads = MutableSafeLiveData(false)
    val isOffline = MutableSafeLiveData(false)

    internal var currentTabId: Int = R.id.mainTabHome
    private val currentAccount = accountManager.account.map { it }
    internal val backPressedOnce = MutableSafeLiveData(false)

    // On the home tab the first back press is only remembered; elsewhere it returns to home.
    override val shouldTrack: Boolean
        get() {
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
     * once at least one profile exists.
     */
    private val networkObserver = Observer<NetworkType> {
        viewModelScope.launch {
            if (accountManager.profiles.value.isNotEmpty()) {
                downloadHelper.suspendCheckDownloadPrefs()
                downloadHelper.refreshDownloadsSafe()
            }
        }
    }

    /**
     * A rendezvous channel: each send suspends until the collector in init takes it, so every
     * click is sent from its own coroutine.
     */
    private val navigationChannel: Channel<Int> = Channel()

    /**
     * Only the latest profile list is followed. The earlier job is cancelled, and collectLatest
     * drops an unfinished update when a new list arrives.
     */
    private val profilesObserver = Observer<List<Profile>> { profiles ->
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            downloadRepository.observeDownloads(profiles.map { it.id })
                .collectLatest(this@MainViewModel::profilesUpdate)
        }
    }

    private val deeplinkObserver = Observer<Any?> {
        deeplinkHandler.handle(it)
    }

    private val topScreenObserver = Observer<TopScreenData> {
        router.showTabBar()
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver
    {
        override fun onStart(owner: LifecycleOwner)
        {
            downloadHelper.suspendRefresh()
        }
    }

    init {
        accountManager.profiles.observeForever(profilesObserver)
        networkState.observeForever(networkObserver)

        // Phones are held to sensor portrait.
        if (deviceRepository.getDeviceType() == DeviceType.PHONE) {
            viewModelScope.launch {
                OrientationController.setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            }
        }

        router.topScreenEvent.observeForever(topScreenObserver)
        currentAccount.observeForever {
            // The empty account is skipped, so no refresh runs before an account is known.
            if (it != Account.EMPTY) {
                // Reload the download list whenever the account changes.
                viewModelScope.launch(Dispatchers.IO) {
                    downloadHelper.suspendCheckDownloadPrefs()
                    downloadHelper.refreshDownloadsSafe()
                }
            }
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        // Non-positive ids are dropped and never logged.
        navigationChannel.receiveAsFlow()
            .filter { it > 0 }
            .onEach { id ->
                val screenData = router.topScreenData.stateIn(viewModelScope).value
                // The path is empty when there is no current activity or no fragment with the top
                // screen's tag.
                val urlPath = activityHelper.getCurrent()
                    ?.supportFragmentManager
                    ?.findFragmentByTag(screenData.tag)
                    ?.let { (it as BaseFragment).analyticsContext.urlPath }
                    ?: ""
                analyticsHelper.log(AnalyticsAction.CLICK, urlPath) {
                    val label = resReader.getString(
                        if (accountManager.isLoggedIn.value == true) {
                            itemLabels
                        } else {
                            alternateItemLabels
                        }.getOrDefault(id, R.string.notAvailableLabel)
                    )
                    return@log EventMeta.BottomNavigationMeta(label)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * isOffline is cleared first and set again only when there is no network and the settings
     * repository also reports offline.
     */
    fun initLoading() {
        isOffline.value = false
        networkState.safeObserver { networkType ->
            viewModelScope.launch {
                if (networkType == NetworkType.NO_NETWORK && !commonSettingsRepository.isOnline()) {
                    isOffline.value = true
                }
                commonSettingsRepository.requestWebsiteStructure()
            }
        }
        dialogResolver.onResume()
        router.showTabBar()
        // Marks loading as done so onStart runs initLoading once.
        initialized = true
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
                val profileIds = accountManager.profiles.value.map { it.id }
                val hasActiveDownloads = if (profileIds.isNotEmpty()) {
                    downloadRepository.getDownloadsByProfileAndStates(
                        listOf(DownloadState.IN_PROGRESS, DownloadState.PAUSED),
                        profileIds
                    ).isNotEmpty()
                } else false
                // postValue is used because this runs on the IO dispatcher.
                this@MainViewModel.hasActiveDownloads.postValue(hasActiveDownloads)
            }
        } else hasActiveDownloads.value = false
        // The tab is kept as pending only while no deep link is waiting.
        if (deepLinkEvent.value == null
            && (id == R.id.mainTabSearch || id == R.id.mainTabDownload)
        ) {
            pendingTabId.value = id
        }
        when (id) {
            R.id.mainTabHome -> router.fromTab()
            R.id.mainTabCategories -> router.fromSchedule()
            R.id.mainTabSearch -> router.fromSearch()
            R.id.mainTabDownload -> router.fromDownload(0)
            R.id.mainTabProfile -> router.fromProfile()
        }
        // Analytics for the click are sent after routing.
        viewModelScope.launch {
            navigationChannel.send(id)
        }
    }

    fun onNavigationReselectClick(id: Int) {
        val noRegisteredUser = accountManager.account.value.isEmpty()
        // Reselection acts only on the current tab, and never on the profile tab without an
        // account.
        if (currentTabId != id || (noRegisteredUser && id == R.id.mainTabProfile)) return
        when (id) {
            R.id.mainTabProfile -> {
                router.fromProfile()
                viewModelScope.launch { navigationChannel.send(id) }
            }
            else -> if (!router.isBackStackEmpty()) router.popBackStack(null)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        analyticsHelper.stopTracking()
    }

    override fun onResume(owner: LifecycleOwner) {
        analyticsHelper.track()
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!initialized) initLoading()
    }

    /**
     * Observers added with observeForever keep this model reachable until they are removed.
     */
    override fun onCleared() {
        deepLinkEvent.removeObserver(deeplinkObserver)
        loadJob?.cancel()
        networkState.removeObserver(networkObserver)
        router.topScreenEvent.removeObserver(topScreenObserver)
        accountManager.profiles.removeObserver(profilesObserver)
    }
}

private val itemLabels = mapOf(
    R.id.mainTabCategories to R.string.epgMenuItemLabel,
    R.id.mainTabProfile to R.string.myTvLabel,
    R.id.mainTabDownload to R.string.downloads,
    R.id.mainTabHome to R.string.home,
    R.id.mainTabSearch to R.string.search,
)

/**
 * Used when not logged in. It differs from itemLabels only in the profile tab label.
 */
private val alternateItemLabels = mapOf(
    R.id.mainTabCategories to R.string.epgMenuItemLabel,
    R.id.mainTabProfile to R.string.profilesLabel,
    R.id.mainTabDownload to R.string.downloads,
    R.id.mainTabHome to R.string.home,
    R.id.mainTabSearch to R.string.search,
)
