package valvovia

/**
 * What the favourites tab shows: the list (Favourites) or the empty state (EmptyListState).
 */
interface FavoritesUiState
