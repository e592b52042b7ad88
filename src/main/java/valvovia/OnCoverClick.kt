/*
 * Data holder wrapping one promo playback model, typed as an EmptyMarker4.
 */
package valvovia

import com.belroro.repositories.models.showcases.lines.promo.playback.ShowcaseLinePromoPlayback

data class OnCoverClick(val model: ShowcaseLinePromoPlayback) : EmptyMarker4
