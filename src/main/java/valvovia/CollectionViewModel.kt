package valvovia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.belroro.repositories.models.VideoCollection

/**
 * Holds the state of one collection screen. It loads the collection through the repository and
 * exposes loading and error flags through stateFlow.
 */
class CollectionViewModel(
    val collectionRepository: CollectionRepository,
    val router: AppRouter,
    val loader: EventLoader,
    val collectionAnalytics: CollectionAnalytics,
    val appNavigator: AppNavigator,
    val addToFavoritesUseCase: AddToFavoritesUseCase,
) : BaseViewModel() {

    /**
     * Snapshotted by each load so that a load can tell whether a newer request was started before
     * it finished.
     */
    var requestId = 0L

    val active: Boolean = true

    // Common State
    val stateFlow = MutableStateFlow(CollectionScreenState.EMPTY)

    /**
     * Read-only view of stateFlow for the screen.
     */
    val uiState = stateFlow.toHolder()

    /**
     * Replaced wholesale by each successful load, and starts as VideoCollection.EMPTY until data
     * arrives.
     */
    var screenState: VideoCollection = VideoCollection.EMPTY

    override fun isActive(): Boolean {
        return active
    }

    override fun loadContent() {
        // The check uses equality, so a load that returns data equal to VideoCollection.EMPTY
        // still counts as having no data.
        val isSkeleton = screenState == VideoCollection.EMPTY // если есть данные, то не показываем скелетоны
        val eventType = if (isSkeleton) EventType.SKELETON else EventType.VIEW
        loader.trackEventDefaults(
            eventType = eventType,
            sessionId = sessionIdProvider.get(),
        )
    }

    fun loadCollection() {
        // A stale error is cleared before the new attempt starts.
        stateFlow.update {
            it.copy(networkError = ConnectionType.NO_ERROR)
        }
        // The id is captured before launching, so the finally block compares it with whatever
        // requestId is at completion time.
        val request = requestId
        // состояние загрузки
        stateFlow.update { state ->
            state.copy(isRefreshing = true)
        }
        // The repository call runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // On failure the assignment is skipped and screenState keeps its previous value.
                // The exception still propagates out of the coroutine after the finally block.
                screenState = collectionRepository.executeAsync(screenState.contentPath)
            } finally {
                // снимаем состояние загрузки
                stateFlow.update { state ->
                    state.copy(
                        isRefreshing = if (request != requestId) {
                            // If requestId has moved on since this load started, the loading flag
                            // is left on for the newer load to clear.
                            true
                        } else {
                            false
                        }
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        public fun buildCollectionPath(
            collectionId: Long,
            collectionName: String,
        ): String {
            // For example, id 42 with name "drama" gives "/collections/_drama_42", and a blank
            // name gives "/collections/_42". The name is inserted as it is, without trimming.
            return StringBuilder().apply {
                append(DIRECTORY) // директория
                append(
                    if (collectionName.isNotBlank()) "_$collectionName" else "" // NAME
                )
                append("_$collectionId") // id
            }.toString()
        }

        /**
         * Ends with a slash, so the path always has the form "/collections/_...".
         */
        const val DIRECTORY: String = "/collections/"
    }
}

/** Loads the items of the collection with [collectionId] into the screen state. */
internal suspend fun CollectionViewModel.loadCollectionTask(collectionId: Long) {
    val contentResult = repository.fetchCollectionContent(collectionId, 100)
    contentResult.onError(CollectionErrorHandler(this, 0))

    state.update {
        it.copy(collectionItems = (contentResult.data as CollectionContent).results)
    }
}

/** Loads the other collections, leaving out the one with [collectionId]. */
internal suspend fun CollectionViewModel.loadOtherCollections(collectionId: Long) {
    val collectionsResult = repository.fetchCollections(20, 0)
    collectionsResult.onError(CollectionErrorHandler(this, 1))

    // On error, or when the page reports zero collections, the list is set empty, so earlier
    // entries are cleared.
    val otherCollections =
        if (!collectionsResult.hasError && (collectionsResult.data as CollectionPage).count != 0L) {
            (collectionsResult.data as CollectionPage).results.filter { it.id != collectionId }
        } else {
            emptyList()
        }

    state.update {
        it.copy(otherCollections = otherCollections)
    }
}
