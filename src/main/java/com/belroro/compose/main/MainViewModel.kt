package com.belroro.compose.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.router.MainRouter
import com.belroro.utils.DeepLinkEvent
import com.belroro.utils.DeeplinkHandler
import com.belroro.utils.NetworkState
import com.belroro.utils.NetworkType
import com.belroro.utils.PermissionsHelper
import com.belroro.utils.analytics.helper.AnalyticsHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
public class MainViewModel @Inject internal constructor(
    val router: MainRouter,
    val networkState: NetworkState,
    val deepLinkEvents: DeepLinkEvent,
    val deepLinkHandler: DeeplinkHandler,
    internal val analytics: AnalyticsHelper,
    val permissionsHelper: PermissionsHelper,
) : BaseViewModel(), DefaultLifecycleObserver {

    var hasBeenStarted = false

    /**
     * Whether the analytics session runs; onResume starts it at most once until onDestroy stops it.
     */
    private var sessionStarted = false

    private val _uiState = MutableStateFlow(ScreenState(false))

    val uiState: StateFlow<ScreenState> = _uiState.asStateFlow()

    init {
        networkState.onEach(::networkCollector).launchIn(viewModelScope)

        // Every deep link the activity recognised is opened by the handler, which waits itself
        // until the splash has finished.
        deepLinkEvents.onEach { deepLinkHandler.openDeepLink(it) }.launchIn(viewModelScope)
    }

    private fun networkCollector(type: NetworkType) {
        _uiState.value = ScreenState(isInternetProblem = type == NetworkType.NO_NETWORK)
    }

    fun start() {
        // Compare-and-set loop that resets the state to ScreenState(false); it retries if another
        // writer changed the value between the read and the set.
        do {
            val current = _uiState.value
        } while (!_uiState.compareAndSet(current, ScreenState(false)))

        networkCollector(networkState.value)
        // The root stack itself opens on SplashScreen (NavigationModule), so nothing is pushed here.
        // Set only after start completes, so onStart calls start once per view model instance.
        hasBeenStarted = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // sessionStarted pairs onResume with onDestroy. A session is launched at most once until
        // onDestroy stops it, and onPause leaves it running.
        if (sessionStarted) {
            analytics.stopTracking()
            sessionStarted = false
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(permissionsHelper)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!sessionStarted) {
            analytics.startTracking()
            sessionStarted = true
        }
        owner.lifecycle.addObserver(permissionsHelper)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!hasBeenStarted) {
            start()
        }
    }
}
