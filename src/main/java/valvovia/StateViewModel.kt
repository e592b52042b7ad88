package valvovia
import kotlinx.coroutines.flow.MutableStateFlow
import com.belroro.base.BaseViewModel

/**
 * Exposes the showcase state only as read-only state; uiState starts at PagesState.EMPTY.
 */
internal class StateViewModel(private val repository: ShowcaseRepository) : BaseViewModel() {
    private val mutableState = MutableStateFlow(ShowcaseLineBroadcastCategoryState.DEFAULT)
    val state = ErrorSupport.readOnly(mutableState)
    private var uiState = PagesState.EMPTY
}
