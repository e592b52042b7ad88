/*
 * Screen state holding one promo editors line, which defaults to that line's EMPTY value.
 */
package com.belroro.compose.showcases.lines.promo.editors

import com.belroro.repositories.models.showcases.lines.promo.editors.ShowcaseLinePromoEditors

data class GeneralLinePromoEditorsState(
    val line: ShowcaseLinePromoEditors = ShowcaseLinePromoEditors.EMPTY
) {
    companion object {
        val EMPTY = GeneralLinePromoEditorsState()
    }
}
