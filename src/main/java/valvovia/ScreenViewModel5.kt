/*
 * ViewModel exposing one SettingsUiState flow, starting at INITIAL, through both state and
 * stateFlow(). It also holds a Default-dispatcher scope bound to its own Job and an OverlayLoader
 * given this model. onCleared cancels the loader before the base cleanup.
 */
package valvovia
import com.belroro.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class ScreenViewModel5(
    val settings: AdPlayerRouter,
    val repository: TabNavigator,
    val dispatchers: DialogResolver,
    val analytics: AuthRepository,
    val navigator: StringResolver,
) : BaseViewModel() {
    var initialized = false
    val uiState = MutableStateFlow(SettingsUiState.INITIAL)
    val state = uiState
    val job = Job()
    val scope = CoroutineScope(Dispatchers.Default + job)
    var query = ""
    val loader = OverlayLoader(this)

    override fun onCleared() {
        loader.cancel()
        super.onCleared()
    }

    fun stateFlow(): StateFlow<SettingsUiState> {
        return state
    }
}
