package valvovia

/**
 * This showcase line promo product state is the live code's com.belroro.compose.showcases.lines.promo.product one; this name points at it.
 */
typealias ShowcaseLinePromoProductState = com.belroro.compose.showcases.lines.promo.product.ShowcaseLinePromoProductState
