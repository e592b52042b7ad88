/*
 * View model holding top-ten line state: a private mutable flow exposed read-only as stateHolder,
 * plus a settable current line.
 */
package valvovia

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.belroro.base.BaseViewModel

internal class TvHomeState(private val repository: ShowcaseRepository) :
    BaseViewModel() {
    private val stateFlow = MutableStateFlow(TopTenLineState.EMPTY)
    val stateHolder: StateFlow<TopTenLineState> = stateFlow.asStateFlow()

    var currentLine: ShowcaseLineTopTen = ShowcaseLineTopTen.EMPTY
}
