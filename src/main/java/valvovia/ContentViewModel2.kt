/*
 * Holds a screen's view state as a flow that starts at INITIAL, plus the selected tab, which
 * starts as EMPTY.
 */
package valvovia

import com.belroro.repositories.models.showcases.lines.promo.external.ShowcaseLinePromoExternal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ContentViewModel2(private val repository: StringMessenger) : BaseViewModel() {
    private val state =
        MutableStateFlow<ContentViewState>(ContentViewState.INITIAL)
    /**
     * A read-only view, so only this class can change the state.
     */
    val stateFlow = state.asStateFlow()

    var currentTab = ShowcaseLinePromoExternal.EMPTY
}
