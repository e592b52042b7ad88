/*
 * Once built, the view model runs four coroutine jobs in its viewModelScope: an account task, and
 * collectors for an event source, for analytics events and for a boolean preference flag. reload
 * launches a further screen task on the IO dispatcher and passes force through. The screen state
 * starts with its first flag set and the other three cleared, and it is exposed through state.
 */
package valvovia
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel

class ScreenViewModel2(
    val config: TabNavigator,
    val dataSource: AdPlayerRouter,
    val prefs: GeneralRepository,
    val store: StateStore,
    val router: StringResolver,
    eventManager: EventSourceHolder,
    networkConnectionEvents: AccountManager,
    analyticsSender: AnalyticsSender
) : BaseViewModel() {
    val mutableState: PlayerStateFlow = MutableStateFlow(ScreenState(true, false, false, false))
    val state: StateFlowHolder = ErrorSupport.createHolder(this.mutableState)

    init {
        CoroutineBuilders.launch(this.viewModelScope, null, null, AccountStateTask(this, networkConnectionEvents, null, 9), 3)

        // every source below is handled in the view model scope
        val events = eventManager.events
        val eventTask = ScreenEventTask(this, null)
        FlowLaunch.launchIn(OnEachFlow(events, eventTask, 2), this.viewModelScope)

        val analyticsEvents = FlowAdapter.toFlow(analyticsSender)
        val analyticsTask = AnalyticsEventTask(this, null, 3)
        FlowLaunch.launchIn(OnEachFlow(analyticsEvents, analyticsTask, 2), this.viewModelScope)

        val flag = prefs.observe(GeneralRepository.FLAG_KEY, false)
        val flagTask = SettingChangeTask(this, null, 8)
        FlowLaunch.launchIn(OnEachFlow(flag, flagTask, 2), this.viewModelScope)
    }

    fun reload(force: Boolean) {
        // Each call starts a new coroutine, so reloads called in quick succession can overlap.
        CoroutineBuilders.launch(this.viewModelScope, DispatcherKey.IO, null, ScreenEventTask(this, force, null), 2)
    }
}
