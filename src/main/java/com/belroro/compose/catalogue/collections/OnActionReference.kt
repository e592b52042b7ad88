/*
 * Function object that forwards each screen action to the given view model's onAction.
 */
package com.belroro.compose.catalogue.collections

private class OnActionReference(
    private val receiver: CatalogueCollectionsViewModel,
) : Function1<CatalogueCollectionsScreenActions, Unit> {
    override fun invoke(p1: CatalogueCollectionsScreenActions) {
        receiver.onAction(p1)
    }
}
