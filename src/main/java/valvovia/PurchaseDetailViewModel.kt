/*
 * Drives a purchase detail screen. User actions come through onAction, which logs a click event
 * before acting on close and play. Retry and reload refresh the screen state held in stateFlow,
 * which is also offered as stateSharedFlow.
 */
package valvovia

import com.belroro.compose.settings.purchases.rent.SettingsPurchasesRentScreenState

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableStateFlow
import com.belroro.mvvm.settings.account.parentcontrol.pincode.RetryAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharedFlow
import com.belroro.base.BaseViewModel

class PurchaseDetailViewModel(
    val source: AdPlayerRouter,
    val mapper: BillingRepository,
    val playbackStore: TabNavigator,
    val errorHandler: BillingRepository2,
    val repository: ContentRepository,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {

    override val isEnabled: Boolean = true
    var lastId: Long? = null
    var pageState: PurchaseEntity = PurchaseEntity.DEFAULT
    var active = true

    val stateFlow = MutableStateFlow(
        SettingsPurchasesRentScreenState.DEFAULT,
    )

    val stateSharedFlow: SharedFlow<SettingsPurchasesRentScreenState> =
        stateFlow.toHolder()

    /**
     * Logs a SKELETON event for the current session each time the screen comes to the top.
     */
    override fun onScreenTop() {
        analytics.trackEventDefaults(
            EventType4.SKELETON,
            SessionId.current(),
        )
    }

    fun onAction(action: PurchaseAction) {
        when (action) {
            is CloseAction -> {
                analytics.trackEventDefaults(
                    EventType4.CLICK,
                    SessionId.current(),
                    AnalyticsPayload2(7),
                )
                cancel(source)
            }
            is PlayAction -> {
                analytics.trackEventDefaults(
                    EventType4.CLICK,
                    SessionId.current(),
                    ProviderInvoker(20, action),
                )
                // Play does nothing when lastId is null; otherwise active picks the episode call
                // over the movie call.
                val id = lastId
                if (id != null) {
                    val l = id.toLong()
                    if (active) {
                        playbackStore.showEpisodeTime(l)
                    } else {
                        playbackStore.showMovieTime(l)
                    }
                }
            }
            is RetryAction -> reload()
        }
    }

    fun reload() {
        // With a pageState id of 0, reload returns at once, neither changing the state nor
        // starting a coroutine.
        if (pageState.id == 0L) return

        // The state is marked as refreshing, with the error cleared and the button hidden, before
        // the coroutine starts, so observers see the refresh at once.
        stateFlow.update {
            it.copy(
                isRefreshing = true,
                networkError = ConnectionType.NO_ERROR,
                buttonVisible = false,
            )
        }

        CoroutineLauncher2.launch(viewModelScope) { reloadPurchase() }
    }
}
