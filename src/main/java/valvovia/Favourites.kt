package valvovia

/**
 * Carries the items and the refresh flag together as one state.
 */
data class Favourites(
    val items: List<ItemEpgUi>,
    val isRefreshing: Boolean
) : FavoritesUiState
