/*
 * Exposes a read-only ItemsState flow that starts at EMPTY. At construction it launches, in the
 * view-model scope, a flow built from the account manager's state updates. analytics must be a
 * DefaultAccountManager, or the cast throws during construction. Each time the view is shown, a
 * VIEW event is logged with the current session id.
 */
package valvovia

import kotlinx.coroutines.flow.launchIn
import com.belroro.managers.auth.AccountManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ItemsViewModel(
    val analytics: AccountManager,
    val repository: AdPlayerRouter,
    val router: DialogResolver,
    val eventLogger: AnalyticsTracker
) : BaseViewModel() {

    val mutableState = MutableStateFlow(ItemsState.EMPTY)

    val state = mutableState.asStateFlow()

    init {
        TransformingFlow(
            FlowMapper(
                (analytics as DefaultAccountManager).stateUpdates,
                this,
                10
            ),
            runCaseBlock(this, null, 9),
            2
        ).launchIn(ComposeHelpers5.getViewModelScope(this))
    }

    override fun onViewShown() {
        val id = SessionId.current()
        eventLogger.trackEvent(EventType4.VIEW, id)
    }

    fun observeState(): StateSource = state
}
