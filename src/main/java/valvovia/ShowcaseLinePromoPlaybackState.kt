/*
 * Pairs a promo playback line with two flags; through Toggleable, isFavourite reads as enabled and
 * inProgress as visible.
 */
package valvovia

import com.belroro.repositories.models.showcases.lines.promo.playback.ShowcaseLinePromoPlayback

data class ShowcaseLinePromoPlaybackState(
    val line: ShowcaseLinePromoPlayback,
    val isFavourite: Boolean,
    val inProgress: Boolean
) : Toggleable {

    companion object {
        /**
         * Shared start state: EMPTY line, not favourite, not in progress.
         */
        @JvmField
        val DEFAULT = ShowcaseLinePromoPlaybackState(ShowcaseLinePromoPlayback.EMPTY, false, false)
    }

    override fun isEnabled(): Boolean = isFavourite

    override fun isVisible(): Boolean = inProgress
}
