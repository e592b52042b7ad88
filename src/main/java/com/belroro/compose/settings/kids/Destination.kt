/*
 * Lists, as a closed sealed set, the places the kids settings flow can navigate to, so a when over
 * Destination must cover every case. Each case carries only the identifiers or initial state
 * needed to open that place.
 */
package com.belroro.compose.settings.kids

import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.repositories.source.network.api.CatalogueType

internal sealed interface Destination {
    data object GeneralPage : Destination
    data class CollectionPage(val collectionId: Long) : Destination
    data class ProductPage(val id: Long, val catalogueType: CatalogueType) : Destination
    data class ChannelTv(val channelId: Long) : Destination
    data class CataloguePage(val pageIndex: Int, val genreId: Int) : Destination
    data class ImWatchingPage(val index: Int) : Destination
    data class BroadcastCategory(val slug: String) : Destination
    data class Purchase(val initState: PurchaseProductInitState) : Destination
}
