package valvovia

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.belroro.base.BaseViewModel

public class PlayerStateViewModel(
    public val source: ShowcaseRepository,
    public val playerController: TabNavigator,
) : BaseViewModel() {

    public val stateFlow: MutableStateFlow<TvScheduleState> = MutableStateFlow(TvScheduleState.Initial)
    /**
     * Read-only view of stateFlow, passed through asErrorSupport; starts as Initial.
     */
    public val uiState: StateFlow<TvScheduleState> = stateFlow.asErrorSupport()
    public var status: TvSchedule = TvSchedule.EMPTY
}
