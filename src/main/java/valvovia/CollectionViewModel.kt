/*
 * Extension functions on CollectionViewModel that fetch collection data from showCasesRepository
 * and write it into mutableState. Each call sends any error to a CollectionErrorHandler, with 0
 * for the content load and 1 for the list load, and then updates the state with the result.
 */
package valvovia

import com.belroro.compose.video.collection.CollectionViewModel
import com.belroro.repositories.models.GeneralSingleLine
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.VideoCollection
import com.belroro.repositories.onError
import kotlinx.coroutines.flow.update

/** Loads the items of the collection with [collectionId] into the screen state. */
internal suspend fun CollectionViewModel.loadCollectionTask(collectionId: Long) {
    val contentResult = showCasesRepository.getCollectionContent(collectionId, 100)
    contentResult.onError(CollectionErrorHandler(this, 0))

    mutableState.update {
        // The state update runs after the error handler, and it reads data as a GeneralSingleLine
        // either way.
        it.copy(collectionItems = (contentResult.data as GeneralSingleLine).results)
    }
}

/** Loads the other collections, leaving out the one with [collectionId]. */
internal suspend fun CollectionViewModel.loadOtherCollections(collectionId: Long) {
    val collectionsResult = showCasesRepository.getCollection(20, 0)
    collectionsResult.onError(CollectionErrorHandler(this, 1))

    // The result is an empty list when the call failed or reported a count of zero. Otherwise the
    // current collection is filtered out: with ids 5 and 7 and collectionId 5, only 7 remains.
    val otherCollections =
        if (!collectionsResult.hasError() && (collectionsResult.data as Slice<VideoCollection>).count != 0L) {
            (collectionsResult.data as Slice<VideoCollection>).results.filter { it.id != collectionId }
        } else {
            emptyList()
        }

    mutableState.update {
        it.copy(otherCollections = otherCollections)
    }
}
