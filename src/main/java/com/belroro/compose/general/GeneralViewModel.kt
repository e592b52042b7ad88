package com.belroro.compose.general

import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import com.belroro.utils.PermissionsHelper
import java.util.concurrent.atomic.AtomicBoolean
import valvovia.AnalyticsEventType
import valvovia.AnalyticsManager
import valvovia.AnalyticsTracker
import valvovia.AppRouter
import valvovia.AppState
import valvovia.BaseViewModel
import valvovia.Coroutines
import valvovia.FlagStoreDelegate
import valvovia.FlowActionLambda
import valvovia.FlowLauncher
import valvovia.ForceUpdateManager
import valvovia.LaunchBlockLambda
import valvovia.MetricsReporter
import valvovia.OnEachFlow
import valvovia.PlayerSettingsRepository
import valvovia.ViewModelScopes
import valvovia.sg8

public class GeneralViewModel(
    val router: AppRouter,
    val appScope: FlagStoreDelegate,
    val sentryMetrics: MetricsReporter,
    val analyticsManager: AnalyticsManager,
    val eventEmitter: AnalyticsTracker,
    val navigator: PermissionsHelper,
    val dataSource: PlayerSettingsRepository,
    val scope: ForceUpdateManager,
) : BaseViewModel(), DefaultLifecycleObserver {

    val keepOnlyWifi: Boolean = true
    val resumeSent = AtomicBoolean(false)

    init {
        FlowLauncher.launchIn(
            OnEachFlow(AppState.flow, FlowActionLambda(this, null, 10), 2),
            ViewModelScopes.scopeOf(this),
        )
    }

    public override fun isScreenTrackingEnabled(): Boolean {
        // Always true, because keepOnlyWifi is fixed at true and never reassigned here.
        return keepOnlyWifi
    }

    override fun trackScreen() {
        val eventType = AnalyticsEventType.VIEW
        val screenName = screen.screenName()
        eventEmitter.trackEvent(eventType, screenName)
    }

    override fun onResume(owner: sg8) {
        super.onResume(owner)
        // The block is launched only on API 33 (TIRAMISU) and later; on older versions onResume
        // does nothing beyond the superclass call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Coroutines.launch(ViewModelScopes.scopeOf(this), null, null, LaunchBlockLambda(this, null, 13), 3)
        }
    }
}
