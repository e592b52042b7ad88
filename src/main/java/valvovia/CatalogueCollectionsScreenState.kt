/*
 * Immutable snapshot of a paged video-collection screen: loaded items, refresh and error flags,
 * current page, end-of-list marker and proxy flag. EMPTY is the starting state, with no data, no
 * error and page 0.
 */
package valvovia

data class CatalogueCollectionsScreenState(
    val data: List<com.belroro.repositories.models.VideoCollection>,
    val isRefreshing: Boolean,
    val networkError: ConnectionType,
    val page: Int,
    val listEndReached: Boolean,
    val isProxy: Boolean
) {
    companion object {
        @JvmField
        val EMPTY = CatalogueCollectionsScreenState(
            data = emptyList(),
            isRefreshing = false,
            networkError = ConnectionType.NO_ERROR,
            page = 0,
            listEndReached = false,
            isProxy = false,
        )
    }
}
