package valvovia

import com.belroro.repositories.models.Genre


/**
 * This is an immutable snapshot. Data class equality compares all eight fields, lists included by
 * content.
 */
data class VideoCatalogueUiState(
    val genres: List<Genre>,
    val currentOrdering: SortOrder,
    val currentGenre: Genre,
    val items: List<VideoItem>,
    val listType: ActionTarget,
    val isRefreshing: Boolean,
    val error: LoadError?,
    val listEndReached: Boolean
)
