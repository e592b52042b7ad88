/*
 * Drives a subscription settings screen. Screen state lives in a MutableStateFlow, and the view
 * model reacts to refresh, close and open-manager events and reports clicks and skeleton views to
 * analytics. Loading marks the state as refreshing and hands the work to a coroutine in
 * viewModelScope. The open-manager action picks its link from the current state's fromGooglePlay
 * flag.
 */
package valvovia

import kotlinx.coroutines.flow.MutableStateFlow
import com.belroro.utils.analytics.models.AnalyticsAction as EventType
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.repositories.billing.BillingRepository
import kotlinx.coroutines.flow.MutableStateFlow as PlayerStateFlow
import kotlinx.coroutines.launch
import valvovia.OnOpenCurrentManagerClick as OpenCurrentManagerClick
import androidx.lifecycle.viewModelScope
import com.belroro.R
import java.text.SimpleDateFormat
import java.util.Locale
import com.belroro.base.BaseViewModel

class SubscriptionViewModel(
    val router: AdPlayerRouter,
    val repository: BillingRepository,
    val billingRepository: StringResolver,
    val messenger: StringMessenger,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {
    /**
     * Substituted into the store subscription link's {sku} placeholder when the manager button is
     * clicked.
     */
    var sku: String = ""
    var loadRequestTime: Long = 0L
    val isSkeletonEnabled: Boolean = true
    override fun needsUrlPath() = isSkeletonEnabled
    val mutableState: PlayerStateFlow<SettingsPurchasesSubsScreenState> =
        MutableStateFlow(SettingsPurchasesSubsScreenState.Empty)
    /**
     * Refers to the same flow object as mutableState, so both always expose identical values.
     */
    val state: PlayerStateFlow<SettingsPurchasesSubsScreenState> = this.mutableState
    init {
        startLoading()
    }

    override fun onScreenTop() = trackSkeleton()

    fun trackSkeleton() {
        val sessionId = SessionId.current()
        analytics.trackEvent(
            EventType.SKELETON,
            sessionId,
        )
    }

    /**
     * Event types not matched below throw NoWhenBranchMatchedException rather than being ignored.
     */
    fun onEvent(event: BaseEmptyType) {
        when {
            event is RefreshEvent -> startLoading()
            event is CloseEvent -> {
                val sessionId = SessionId.current()
                analytics.trackEvent(
                    EventType.CLICK, sessionId, extraAttr = { EventMeta.SettingsMeta.BtnClick("back") },
                )
                router.onBack(null)
            }
            event is OpenCurrentManagerClick -> {
                val current = this.mutableState.value
                val hasSubscription = (current as SettingsPurchasesSubsScreenState).data.fromGooglePlay
                // Chooses between the Google Play subscriptions page for the current sku and the
                // help site link; in either case a click carrying the event's text is tracked
                // after the link is opened.
                if (hasSubscription) {
                    messenger.openLink(
                        R.string.settings_purchases_subscription_btn_to_gplay,
                        "https://play.google.com/store/account/subscriptions?sku={sku}&package=com.belroro"
                            .replace("{sku}", sku),
                    )
                } else {
                    messenger.openLink(
                        R.string.settings_help_faq_btn_site,
                        "https://www.vendor.example",
                    )
                }
                val sessionId = SessionId.current()
                analytics.trackEvent(
                    EventType.CLICK, sessionId, extraAttr = { EventMeta.SettingsMeta.BtnClick(event.text) },
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun startLoading() {
        // Loading is skipped entirely while loadRequestTime is 0L, leaving the state untouched.
        if (this.loadRequestTime == 0L) {
            return
        }

        var value: SettingsPurchasesSubsScreenState
        // Retries until compareAndSet succeeds, so an update written by another thread between the
        // read and the write is not overwritten. The new value keeps every other field but sets
        // isRefreshing and clears networkError.
        do {
            value = this.mutableState.value
        } while (!this.mutableState.compareAndSet(
                value,
                value.copy(isRefreshing = true, networkError = ErrorCode.NO_ERROR),
            )
        )
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        this.viewModelScope.launch(
            block = PeriodLabelLoader(this, null, 1),
        )
    }

    companion object {
        /**
         * Shared by all instances; the pattern gives a two-digit day, a two-digit month and a
         * four-digit year separated by hyphens, using the default locale read once at class load.
         */
        val dateFormat: SimpleDateFormat = SimpleDateFormat(
            "dd-MM-yyyy", Locale.getDefault(),
        )
    }

}
