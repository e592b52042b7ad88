/*
 * Drives an age-gate screen. It exposes a read-only view of a state flow that starts at
 * AgeGateState.DEFAULT, and onEvent turns each user event into a state change, an analytics call
 * or navigation. The init block starts collecting the account manager's accounts flow in the
 * view-model scope, so that collection ends with the view model.
 */
package valvovia
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AgeGateViewModel(
    @JvmField val navigator: TabNavigator,
    resources: StringResolver,
    analytics: AnalyticsTracker,
    accountManager: AccountManager
) : BaseViewModel() {

    @JvmField
    val enabled = true
    @JvmField
    val analytics: AnalyticsTracker
    @JvmField
    val resources: StringResolver
    @JvmField
    val state: ede = MutableStateFlow(AgeGateState.DEFAULT)

    init {
        this.resources = resources
        this.analytics = analytics
        // The cast is unchecked: an AccountManager that is not an AuthRepository2 throws
        // ClassCastException during construction.
        val v = (accountManager as AuthRepository2).accounts
        // launchIn returns at once, so init does not wait for the flow.
        TransformingFlow(v, MultiplexSuspendLambda(this, null, 29), 2).launchIn(ViewModelScopeExt.getViewModelScope(this))
    }

    public override fun isEnabled(): Boolean {
        return this.enabled
    }

    @JvmField
    val uiState: fvb = state.asStateFlow()

    fun onEvent(event: AgeGateEvent) {
        val analytics = this.analytics
        if (event is AgeGateErrorEvent) {
            // Reads the current value, builds a copy carrying event.error, and passes both to j,
            // repeating until j returns true.
            do {
                val state = this.state
                val value = state.value
            } while (!state.j(value, AgeGateState.copy(value as AgeGateState, null, event.error, 5)))
            // Tracking runs only after the loop has ended.
            AnalyticsTracker.track(analytics, AnalyticsAction.ERROR, AnalyticsContext.current(), AgeGateAnalyticsLambda(this, 0), 4)
            return
        }
        if (event == AgeGateCloseEvent.INSTANCE) {
            AnalyticsTracker.track(analytics, AnalyticsAction.CLICK, AnalyticsContext.current(), AgeGateAnalyticsLambda(this, 1), 4)
            val navigator = this.navigator
            // The navigator is reset before close is called on it.
            navigator.reset()
            BaseNavigator.close(navigator, null, 3)
            return
        }
        if (event is AgeGateSelectEvent) {
            // isKid gives KID and anything else gives ADULT. This branch only records the choice
            // in analytics and leaves state and navigation untouched.
            val profileType = if (event.option.isKid) ProfileType.KID else ProfileType.ADULT
            AnalyticsTracker.track(analytics, AnalyticsAction.CLICK, AnalyticsContext.current(), ProfileAnalyticsLambda(1, profileType, this), 4)
            return
        }
        // Reached only when the event matches none of the three branches above.
        WhenErrors.noBranchMatched()
    }
}
