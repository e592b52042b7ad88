package valvovia
import com.belroro.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsViewModel(val source: ShowcaseRepository, val navigator: TabNavigator) : BaseViewModel() {

    /**
     * Writes go through _uiState; uiState exposes the same flow read-only.
     */
    val _uiState = MutableStateFlow(TvGroupState.INITIAL)
    val uiState = _uiState.asStateFlow()

    var selectedItem = TvGroup.EMPTY
}
