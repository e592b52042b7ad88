/*
 * Lists the actions the promo subject UI can send to its view model; the only one is a cover
 * click.
 */
package com.belroro.compose.showcases.lines.promo.subject

import com.belroro.repositories.models.showcases.lines.promo.subject.ShowcaseLinePromoSubject

sealed interface ShowcaseLinePromoSubjectActions {
    data class OnCoverClick(val model: ShowcaseLinePromoSubject) : ShowcaseLinePromoSubjectActions
}
