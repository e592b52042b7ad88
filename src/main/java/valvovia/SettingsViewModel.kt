package valvovia
import com.belroro.base.BaseViewModel

class SettingsViewModel(val source: ShowcaseRepository, val navigator: TabNavigator) : BaseViewModel() {

    /**
     * Writes go through _uiState; uiState exposes the same flow read-only.
     */
    val _uiState = FlowUtils.mutableStateFlow(TvGroupState.INITIAL)
    val uiState = CommonUtils.asReadOnly(_uiState)

    var selectedItem = TvGroup.EMPTY
}
