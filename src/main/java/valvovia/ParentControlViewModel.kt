/*
 * A parental-control view model that exposes ControlState through a read-only flow and fills it
 * from AccountManager on creation; it also sends a view event for the info step.
 */
package valvovia

import com.belroro.managers.auth.AccountManager

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.belroro.base.BaseViewModel

class ParentControlViewModel(
    private val settings: AccountManager,
    private val router: TabNavigator,
    private val navigator: AdPlayerRouter,
    private val resources: DialogResolver,
    private val tracker: AnalyticsTracker,
    private val eventSender: AnalyticsSender
) : BaseViewModel() {

    override val isEnabled: Boolean = true

    private val state = MutableStateFlow(ControlState(true, false))
    val stateFlow = state.asStateFlow()

    init {
        // The two loads run as separate coroutines with no set order; each changes only its own
        // field through update, so neither overwrites the other's result.
        viewModelScope.launch { loadPinListener() }
        viewModelScope.launch { loadModeListener() }
    }

    private suspend fun loadModeListener() = suspendCatching {
        state.update { it.copy(isDarkMode = settings.isDarkMode()) }
    }

    private suspend fun loadPinListener() = suspendCatching {
        val pin = settings.getPin()
        // A stored pin is copied into the state and ends the block; only when there is none does
        // the mode switch to BEFORE_INFO.
        pin?.let {
            state.update { it.copy(controlPin = pin) }
            return@suspendCatching
        }
        state.update { it.copy(mode = ControlMode.BEFORE_INFO) }
    }

    override fun logInfoEvent() {
        eventSender.trackEvent(EventType4.VIEW, MetaParentControlStep.toPath(MetaParentControlStep.INFO), metadata = Metadata {
            add("flow", "setup/parental_control/parent_control_2/")
        })
    }
}
