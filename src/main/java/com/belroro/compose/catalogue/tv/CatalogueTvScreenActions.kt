/*
 * The user events the catalogue TV screen sends to the view model's handleAction; a click carries
 * the item and its index.
 */
package com.belroro.compose.catalogue.tv

import com.belroro.entity.CatalogueTvEntity

sealed interface CatalogueTvScreenActions {
    data object OnRefresh : CatalogueTvScreenActions
    data class VisibilityChanged(val isVisible: Boolean) : CatalogueTvScreenActions

    data class OnItemClick(val item: CatalogueTvEntity, val index: Int) : CatalogueTvScreenActions
}
