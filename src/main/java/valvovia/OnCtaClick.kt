/*
 * Wraps one ShowcaseLinePromoPlayback in a value-compared EmptyMarker4.
 */
package valvovia

import com.belroro.repositories.models.showcases.lines.promo.playback.ShowcaseLinePromoPlayback

data class OnCtaClick(
    val model: ShowcaseLinePromoPlayback
) : EmptyMarker4
