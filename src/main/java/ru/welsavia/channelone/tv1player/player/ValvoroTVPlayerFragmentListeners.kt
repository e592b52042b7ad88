/*
 * Bundles the player, ad, EPG and Cast listeners, an optional ad click listener and an optional
 * error handler for a player fragment, each defaulting to an Empty object or null, and overrides
 * hashCode and toString to also cover five slots that stay null.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ad.AdClickListener
import ru.welsavia.channelone.tv1player.cast.ChromeCastStreamListener
import ru.welsavia.channelone.tv1player.epg.EpgListener

data class ValvoroTVPlayerFragmentListeners(
    val valvoroTVPlayerListener: ValvoroTVPlayerListener = ValvoroTVPlayerListener.Empty,
    val adEventsListener: AdEventsListener = AdEventsListener.Empty,
    val epgListener: EpgListener = EpgListener.Empty,
    val chromeCastStreamListener: ChromeCastStreamListener = ChromeCastStreamListener.Empty,
    val adClickListener: AdClickListener? = null,
    val errorHandler: ValvoroTVPlayerErrorHandler? = null,
) {
    // The remaining listener slots are always null and hash as zero.
    override fun hashCode(): Int {
        // 961 is 31 squared and 29791 is 31 cubed, so each extra factor of 31 steps over one null
        // slot in toString's order; if every listener hashed to 0, the result would be 0.
        var result = valvoroTVPlayerListener.hashCode() * 961
        result = (adEventsListener.hashCode() + result) * 961
        result = (epgListener.hashCode() + result) * 31
        result = (chromeCastStreamListener.hashCode() + result) * 31
        result = (result + (adClickListener?.hashCode() ?: 0)) * 31
        return (result + (errorHandler?.hashCode() ?: 0)) * 29791
    }

    override fun toString(): String {
        // The null slots are written inline, so the text lists the same fields, in the same order,
        // that hashCode steps over.
        return "ValvoroTVPlayerFragmentListeners(valvoroTVPlayerListener=$valvoroTVPlayerListener" +
            ", bufferingPlayerListener=null, adEventsListener=$adEventsListener" +
            ", playerStateListener=null, epgListener=$epgListener" +
            ", chromeCastStreamListener=$chromeCastStreamListener" +
            ", adClickListener=$adClickListener, errorHandler=$errorHandler" +
            ", vastViewOverlayProducer=null, fetchAvailableQualitiesListener=null, onSubtitlesAvailableListener=null)"
    }
}
