package valvovia

import kotlinx.coroutines.flow.update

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
