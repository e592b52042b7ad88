/*
 * Immutable snapshot of a collection screen: the collection, its line items, the other
 * collections, and the refresh, network-error and not-found flags.
 */
package valvovia
import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.VideoCollection

internal data class CollectionScreenState(
    val collection: VideoCollection,
    val collectionItems: List<LineItem>,
    val otherCollections: List<VideoCollection>,
    val isRefreshing: Boolean,
    val networkError: ConnectionType,
    val isContentNotFound: Boolean,
) {
    companion object {
        /**
         * Starting state: an empty collection and empty lists, not refreshing, NO_ERROR, and
         * content not marked as missing.
         */
        val EMPTY = CollectionScreenState(
            collection = VideoCollection.EMPTY,
            collectionItems = emptyList(),
            otherCollections = emptyList(),
            isRefreshing = false,
            networkError = ConnectionType.NO_ERROR,
            isContentNotFound = false,
        )
    }
}
