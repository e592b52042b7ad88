/*
 * Keeps the favourites shelf in a state flow filled by a PageLoader, which fetches pages with
 * repository::getFavourites and reports loading through state::setLoading. A sorted response equal
 * to the one last applied in pendingRequest is ignored, and any other response rebuilds the state.
 */
package valvovia

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class FavouritesViewModel(
    repository: ShowcaseRepository,
) : BaseViewModel() {

    val state = MutableStateFlow(ShowcaseLineState(ShowcaseLineFavourites.EMPTY))
    val stateFlow = state.asStateFlow()

    var pendingRequest = ShowcaseLineFavourites.EMPTY

    val loadingHelper = PageLoader(
        repository::getFavourites,
        {
            val sorted = it.sorted()
            if (pendingRequest != sorted) {
                state.update { showcaseLineState ->
                    var indexItem = 0
                    var indexParent = 0
                    // Counters restart on every update: indexItem numbers items from 1 and
                    // indexParent counts the placeholders seen so far, so A, placeholder, B gives
                    // positions 1, 2, 3 and parent positions 0, 1, 1.
                    val itemsMapper = EntityMapper<ShowcaseLineItemFavouriteAsset, ShowcaseLineItemFavouriteApiAsset> { index, asset ->
                        indexItem++
                        val isPlaceHolder = asset.id == ShowcaseLine.PLACE_HOLDER_ASSET
                        if (isPlaceHolder) indexParent++
                        asset.toDomain(
                            position = indexItem,
                            isPlaceHolder = isPlaceHolder,
                            parentPosition = indexParent,
                        )
                    }
                    pendingRequest = sorted
                    ShowcaseLineState(
                        value = sorted,
                        items = itemsMapper.mapNotNull(it.data.items),
                    )
                }
            }
        },
        state::setLoading,
    )

}
