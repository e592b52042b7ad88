package valvovia

/**
 * This showcase line promo seasons state is the live code's com.belroro.compose.showcases.lines.promo.seasons one; this name points at it.
 */
typealias ShowcaseLinePromoSeasonsState = com.belroro.compose.showcases.lines.promo.seasons.ShowcaseLinePromoSeasonsState
