/*
 * Holds the showcases repository and router and exposes a read-only StateFlow view of a mutable UI
 * state that starts at ShowcaseLineGovTvState.EMPTY. It also keeps a selected item that starts at
 * ShowcaseLineGovTv.EMPTY.
 */
package valvovia
import com.belroro.repositories.models.showcases.lines.tv.ShowcaseLineGovTv
import com.belroro.compose.showcases.lines.govtv.ShowcaseLineGovTvState
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.router.MainRouter
import com.belroro.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsViewModel(val source: ShowCasesRepository, val navigator: MainRouter) : BaseViewModel() {

    val _uiState = MutableStateFlow(ShowcaseLineGovTvState.EMPTY)
    val uiState = _uiState.asStateFlow()

    var selectedItem = ShowcaseLineGovTv.EMPTY
}
