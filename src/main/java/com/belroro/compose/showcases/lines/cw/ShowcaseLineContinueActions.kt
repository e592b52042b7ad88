/*
 * Events a continue line sends: an item click or menu click, each carrying its item, and a history
 * click without an item.
 */
package com.belroro.compose.showcases.lines.cw

import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemContinue

sealed interface ShowcaseLineContinueActions {

  data class OnItemClick(val model: ShowcaseLineItemContinue) : ShowcaseLineContinueActions

  data class OnMenuClick(val model: ShowcaseLineItemContinue) : ShowcaseLineContinueActions

  data object OnHistoryClick : ShowcaseLineContinueActions
}
