/*
 * User actions on the promo editors line; the more-click carries its collection id.
 */
package com.belroro.compose.showcases.lines.promo.editors

sealed interface GeneralLinePromoEditorsActions {
    data class OnMoreClick(val collectionId: Long): GeneralLinePromoEditorsActions
}
