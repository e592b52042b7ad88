/*
 * Holds list screen state in a private flow exposed read-only as state, alongside a separately
 * held list view state.
 */
package valvovia

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import com.belroro.base.BaseViewModel

class TariffListViewModel(
    private val source: ShowcaseRepository,
) : BaseViewModel() {

    private val stateFlow = MutableStateFlow(ListScreenState.INITIAL)
    val state = stateFlow.asStateFlow()
    var currentState: ListViewState = ListViewState.INITIAL
}
