package valvovia
import com.belroro.base.BaseViewModel

class ScreenViewModel5(
    val settings: AdPlayerRouter,
    val repository: TabNavigator,
    val dispatchers: EventTracker2,
    val analytics: AuthRepository,
    val navigator: StringResolver,
) : BaseViewModel() {
    var initialized = false
    val uiState = StateFlows.create(SettingsUiState.INITIAL)
    /**
     * state is the same flow object as uiState and is returned by stateFlow.
     */
    val state = uiState
    val job = JobFactory.newJob()
    val scope = ScopeFactory.create(WorkDispatchers.BACKGROUND.plus(job))
    var query = ""
    val loader = OverlayLoader(this)

    override fun onCleared() {
        // The loader is cancelled before the base class clears.
        loader.cancel()
        super.onCleared()
    }

    fun stateFlow(): ReadableStateFlow {
        return state
    }
}
