/*
 * Event value holding the clicked external promo showcase line model.
 */
package valvovia

import com.belroro.repositories.models.showcases.lines.promo.external.ShowcaseLinePromoExternal

data class OnExternalClick(
    val model: ShowcaseLinePromoExternal
)
