/*
 * Holds the one subject line to be drawn; both the default constructor and `empty` use the empty
 * subject.
 */
package com.belroro.compose.showcases.lines.promo.subject

import com.belroro.repositories.models.showcases.lines.promo.subject.ShowcaseLinePromoSubject

data class ShowcaseLinePromoSubjectState(
    val line: ShowcaseLinePromoSubject = ShowcaseLinePromoSubject.EMPTY,
) {
    companion object {
        val empty = ShowcaseLinePromoSubjectState(ShowcaseLinePromoSubject.EMPTY)
    }
}
