package valvovia
import kotlinx.coroutines.flow.MutableStateFlow
import com.belroro.base.BaseViewModel

class StateViewModel2 internal constructor(
    private val interactor: ShowcaseInteractor,
    private val resourceProvider: ExperienceRepository,
    private val navigator: TabNavigator,
    private val analytics: BillingRepository2,
    private val preferences: EventTracker2,
    private val clock: PlaybackController,
) : BaseViewModel() {
    /**
     * Starts as DEFAULT; outside code only sees the read-only uiState.
     */
    private val mutableState = MutableStateFlow(ShowcaseLineContinueState.DEFAULT)
    val uiState = ErrorSupport.readOnly(mutableState)

    private var screenState = ShowcaseLineContinue.EMPTY

}
