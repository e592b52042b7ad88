/*
 * A view model that exposes its UI state as a read-only StateFlow, starting at
 * ShowcaseLineContinueState.DEFAULT. It also keeps a private ShowcaseLineContinue screen state,
 * which starts at EMPTY.
 */
package valvovia

import com.belroro.repositories.models.showcases.lines.cw.ShowcaseLineContinue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.belroro.base.BaseViewModel
import com.belroro.dialogs.DialogResolver
import com.belroro.repositories.cases.ShowCasesRepository as ShowcaseInteractor
import com.belroro.repositories.experience.ExperienceRepository

class StateViewModel2 internal constructor(
    private val interactor: ShowcaseInteractor,
    private val resourceProvider: ExperienceRepository,
    private val navigator: TabNavigator,
    private val analytics: BillingRepository2,
    private val preferences: DialogResolver,
    private val clock: PlaybackController,
) : BaseViewModel() {
    private val mutableState = MutableStateFlow(ShowcaseLineContinueState.DEFAULT)
    /**
     * Collectors only read this flow, and only the view model can emit new states through
     * mutableState.
     */
    val uiState = mutableState.asStateFlow()

    /**
     * This field is private and is not exposed through uiState.
     */
    private var screenState = ShowcaseLineContinue.EMPTY

}
