/*
 * Keeps showcase line state in a private flow seeded from currentState and exposes it read-only as
 * state.
 */
package valvovia

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import com.belroro.base.BaseViewModel

class PaymentViewModel(
    private val source: ShowcaseRepository,
) : BaseViewModel() {

    public var currentState: ShowcaseLine = ShowcaseLine.INITIAL
    private val stateFlow = MutableStateFlow(ShowcaseLineState(currentState))
    internal val state = stateFlow.asStateFlow()
    /**
     * The loader updates loading through setLoading on that same flow.
     */
    public val loadingCollector: LoadingRunner = LoadingRunner(ShowcaseLoadTask(this, null, 0), ViewModelAction(28, this), stateFlow::setLoading)
}
