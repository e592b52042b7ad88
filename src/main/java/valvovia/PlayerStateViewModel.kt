/*
 * Holds promo-subject state for a screen. A MutableStateFlow starts at the empty state and is
 * exposed read-only as uiState, and a mutable status starts at ShowcaseLinePromoSubject.EMPTY. The
 * repository and router are only stored, and nothing here reads them.
 */
package valvovia

import com.belroro.repositories.models.showcases.lines.promo.subject.ShowcaseLinePromoSubject
import com.belroro.compose.showcases.lines.promo.subject.ShowcaseLinePromoSubjectState
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.router.MainRouter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.belroro.base.BaseViewModel

public class PlayerStateViewModel(
    public val source: ShowCasesRepository,
    public val playerController: MainRouter,
) : BaseViewModel() {

    public val stateFlow: MutableStateFlow<ShowcaseLinePromoSubjectState> = MutableStateFlow(ShowcaseLinePromoSubjectState.empty)
    /**
     * Read-only view of stateFlow; starts empty.
     */
    public val uiState: StateFlow<ShowcaseLinePromoSubjectState> = stateFlow.asStateFlow()
    /**
     * Kept outside the flow, so assigning it does not notify uiState collectors.
     */
    public var status: ShowcaseLinePromoSubject = ShowcaseLinePromoSubject.EMPTY
}
