/*
 * Keeps the last genre line items and publishes, through uiState, the items of one content type
 * chosen by priority, together with whether more than one type is present. Each call to
 * updateItems replaces the stored list and rewrites the state in a single update.
 */
package valvovia
import com.belroro.compose.showcases.lines.genres.GeneralLineGenresState
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.models.showcases.lineitems.GenresItemContentType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemGenre
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AccountViewModel(
    private val repository: ShowCasesRepository,
) : BaseViewModel() {

    private val stateFlow = MutableStateFlow(GeneralLineGenresState.empty)
    val uiState: StateFlow<GeneralLineGenresState> = stateFlow.asStateFlow()

    private var selectedType: AccountUpdateEvent = AccountUpdateEvent.NONE
    private var items: List<ShowcaseLineItemGenre> = emptyList()

    fun updateItems(channels: ArrayList<ShowcaseLineItemGenre>) {
        items = channels

        val contentTypes: List<GenresItemContentType> = channels.map { it.contentType }

        // Priority is UNKNOWN if any item has it, then SERIES, otherwise MOVIES. For example,
        // types [MOVIES, SERIES] pick SERIES, and an empty list falls through to MOVIES with an
        // empty filtered list.
        val type = when {
            contentTypes.contains(GenresItemContentType.UNKNOWN) -> GenresItemContentType.UNKNOWN
            contentTypes.contains(GenresItemContentType.SERIES) -> GenresItemContentType.SERIES
            else -> GenresItemContentType.MOVIES
        }

        val filtered = channels.filter { it.contentType == type }

        // These are the distinct content types present. [SERIES, SERIES] gives one key, so the
        // selector stays disabled, while [MOVIES, SERIES] gives two and enables it.
        val genreItems: List<GenresItemContentType> = channels
            .groupBy { it.contentType }
            .map { it.key }

        val shouldShowSelector: Boolean = genreItems.size > 1

        // copy keeps every other field of the current state and changes only these three.
        stateFlow.update { currentState ->
            currentState.copy(
                filteredList = filtered,
                currentGenreType = type,
                isSelectorEnabled = shouldShowSelector
            )
        }
    }
}
