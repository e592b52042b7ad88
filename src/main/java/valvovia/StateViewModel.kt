/*
 * Publishes a read-only state flow over a private MutableStateFlow seeded with the empty
 * broadcast-category state, so only this class can change what observers see.
 */
package valvovia

import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.compose.showcases.lines.categories.broadcast.ShowcaseLineBroadcastCategoryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.belroro.base.BaseViewModel
import com.belroro.repositories.models.showcases.lines.categories.broadcast.ShowcaseLineBroadcastCategory

/**
 * Exposes the showcase state only as read-only state; uiState starts at the empty line.
 */
internal class StateViewModel(private val repository: ShowCasesRepository) : BaseViewModel() {
    private val mutableState = MutableStateFlow(ShowcaseLineBroadcastCategoryState.EMPTY)
    val state = mutableState.asStateFlow()
    /**
     * Distinct from state: it holds the category model itself, starting at EMPTY.
     */
    private var uiState = ShowcaseLineBroadcastCategory.EMPTY
}
