package valvovia
import kotlinx.coroutines.flow.MutableStateFlow

class AccountViewModel(
    private val repository: ShowcaseRepository,
) : BaseViewModel() {

    private val stateFlow = MutableStateFlow(GeneralLineGenresState.EMPTY)
    val uiState: LifecycleSubscriber = stateFlow.toStateFlowHolder()

    private var selectedType: AccountUpdateEvent = AccountUpdateEvent.NONE
    private var items: List<ChannelEntry> = emptyList()

    fun updateItems(channels: ArrayList<ChannelEntry>) {
        items = channels

        val contentTypes: List<ContentType2> = channels.map { it.contentType }

        // Priority is UNKNOWN, then SERIES, then MOVIES. An empty list yields MOVIES with an empty
        // filtered list.
        val type = when {
            contentTypes.contains(ContentType2.UNKNOWN) -> ContentType2.UNKNOWN
            contentTypes.contains(ContentType2.SERIES) -> ContentType2.SERIES
            else -> ContentType2.MOVIES
        }

        val filtered = channels.filter { it.contentType == type }

        // groupBy keeps first-occurrence order. For example, [SERIES, MOVIES, SERIES] yields
        // [SERIES, MOVIES], the type SERIES, two filtered entries and an enabled selector.
        val genreItems: List<ContentType2> = channels
            .groupBy { it.contentType }
            .map { it.key }

        // The selector is enabled only when at least two distinct content types are present.
        val shouldShowSelector: Boolean = genreItems.size > 1

        stateFlow.update { currentState ->
            currentState.copy(
                filteredList = filtered,
                currentGenreType = type,
                isSelectorEnabled = shouldShowSelector
            )
        }
    }
}
