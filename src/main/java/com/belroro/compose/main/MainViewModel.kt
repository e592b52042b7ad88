package com.belroro.compose.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.belroro.utils.PermissionsHelper
import valvovia.AnalyticsManager
import valvovia.AnalyticsSessionBlock
import valvovia.AnalyticsTracker
import valvovia.AppNavigator
import valvovia.AppRouter
import valvovia.AuthRepository
import valvovia.AuthRepositoryImpl
import valvovia.AuthStateAction
import valvovia.BaseViewModel
import valvovia.ConfigurationWatcher
import valvovia.CoroutineExtensions
import valvovia.Coroutines
import valvovia.DeepLinkEvents
import valvovia.DeepLinkHandler
import valvovia.DeepLinkParser
import valvovia.FlowLauncher
import valvovia.Jobs
import valvovia.LaunchController
import valvovia.MainViewModelAction
import valvovia.MetricsReporter
import valvovia.NetworkStateSource
import valvovia.OnEachFlow
import valvovia.RecreateCommand
import valvovia.SessionTracker
import valvovia.StartScreen
import valvovia.StartupConfig
import valvovia.StateHolders
import valvovia.SuspendFunctionRef
import valvovia.TabStack
import valvovia.TabsHolders
import valvovia.TabsState
import valvovia.UiState
import valvovia.ViewModelScopes
import valvovia.sg8

public class MainViewModel(
    val navigator: AppNavigator,
    val networkState: NetworkStateSource,
    val authRepository: AuthRepository,
    val metricsReporter: MetricsReporter,
    val sessionTracker: SessionTracker,
    val launchController: LaunchController,
    val deepLinkParser: DeepLinkParser,
    val deepLinkEvents: DeepLinkEvents,
    val deepLinkHandler: DeepLinkHandler,
    val router: AppRouter,
    val analytics: AnalyticsTracker,
    val permissionsHelper: PermissionsHelper,
    val startupConfig: StartupConfig,
    val analyticsManager: AnalyticsManager,
    val configurationWatcher: ConfigurationWatcher,
) : BaseViewModel(), DefaultLifecycleObserver {

    var hasBeenStarted = false

    private val _uiState = StateHolders.create(UiState(false))

    val uiState = CoroutineExtensions.readOnly(_uiState)

    init {
        // Notifies the session tracker whenever the whole app process comes to the foreground
        val processLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: sg8) {
                sessionTracker.onAppForeground()
            }
        }

        val networkCollector = SuspendFunctionRef(
            2, this, MainViewModel::class.java, "networkCollector",
            "networkCollector(Lcom/belroro/network_state/api/NetworkType;)V", 4, 1,
        )
        FlowLauncher.launchIn(OnEachFlow(networkState, networkCollector, 2), ViewModelScopes.scopeOf(this))

        FlowLauncher.launchIn(
            OnEachFlow(deepLinkEvents.flow, MainViewModelAction(this, null, 0), 2),
            ViewModelScopes.scopeOf(this),
        )

        val authState = (authRepository as AuthRepositoryImpl).authState
        FlowLauncher.launchIn(OnEachFlow(authState, AuthStateAction(this, null, 9), 2), ViewModelScopes.scopeOf(this))

        ProcessLifecycleOwner.j.g.a(processLifecycleObserver)
    }

    fun start() {
        // Compare-and-set loop that resets the state to UiState(false); it retries if another
        // writer changed the value between the read and the set.
        do {
            val current = _uiState.getValue()
        } while (!_uiState.compareAndSet(current, UiState(false)))

        Coroutines.collectIn(networkState, ViewModelScopes.scopeOf(this), MainViewModelAction(this, null, 1))
        metricsReporter.onAppStarted()
        navigator.open(StartScreen(), false)
        // Set only after start completes, so onStart calls start once per view model instance.
        hasBeenStarted = true
    }

    override fun onDestroy(owner: sg8) {
        val tracker = analytics
        // sessionStarted pairs onResume with onDestroy. A session is launched at most once until
        // onDestroy cancels its context and clears the flag, and onPause leaves it running.
        if (tracker.sessionStarted) {
            Jobs.cancel(tracker.sessionContext)
            tracker.sessionStarted = false
        }
    }

    override fun onPause(owner: sg8) {
        owner.lifecycle.c(permissionsHelper)
    }

    override fun onResume(owner: sg8) {
        val tracker = analytics
        if (!tracker.sessionStarted) {
            Coroutines.launch(tracker.scope, null, null, AnalyticsSessionBlock(tracker, null, 0), 3)
            tracker.sessionStarted = true
        }
        owner.lifecycle.a(permissionsHelper)
    }

    override fun onStart(owner: sg8) {
        val watcher = configurationWatcher
        val currentValue = watcher.provider.currentValue()
        val lastValue = watcher.lastValue
        // The stored value is updated before any recreation, so the next onStart sees no change
        // unless the value moves again.
        val changed = (lastValue.getValue() as Boolean) != currentValue
        lastValue.updateState(null, currentValue)
        // Recreates every navigation stack when the watched value has changed
        if (changed) {
            val appNavigator = watcher.navigator
            val tabs = appNavigator.tabs
            val mainStackReady = appNavigator.isMainStackReady()
            val recreate = RecreateCommand.instance
            // A stack that is not ready yet is initialised instead of recreated.
            if (mainStackReady) {
                appNavigator.mainStack.dispatcher.dispatch(recreate)
            } else {
                appNavigator.initMainStack(appNavigator.isMainStackReady())
            }
            if (appNavigator.isOverlayStackReady()) {
                appNavigator.overlayStack.dispatcher.dispatch(recreate)
            }
            val tabStacks = ((tabs.state() as TabsState).stacks as Iterable<*>).filterIsInstance<TabStack>()
            for (stack in tabStacks) {
                stack.dispatcher.dispatch(recreate)
            }
            // After every tab stack is recreated, the tab index held in tabSelection.current is
            // selected again, so the user stays on the same tab.
            TabsHolders.reset(tabs, 0)
            appNavigator.selectTab((appNavigator.tabSelection.current.getValue() as Number).toInt())
        }

        if (!hasBeenStarted) {
            start()
        }
    }
}
