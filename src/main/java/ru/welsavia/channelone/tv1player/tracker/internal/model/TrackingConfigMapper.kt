/*
 * Converts an Events configuration into an EventsInfo in which every list holds only non-null,
 * non-empty URL strings. A null configuration yields EventsInfo.empty(). Otherwise each source
 * list goes through filterNonEmpty, which keeps order and duplicates and gives every field its own
 * new ArrayList, so changing one field's list never affects another.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import ru.welsavia.channelone.tv1player.api.entries.Events

object TrackingConfigMapper {
    fun map(config: Events?): EventsInfo {
        // Returns early, so none of the fields below is read.
        if (config == null) return EventsInfo.empty()
        // The target names do not always match the source names; for example, creativeStart feeds
        // startCreativeTrackingUrls. Adding an event therefore means pairing both sides by hand.
        return EventsInfo(
            adBlockEndTrackingUrls = filterNonEmpty(config.adBlockEnd),
            adBlockSkipTrackingUrls = filterNonEmpty(config.adBlockSkip),
            adCreativeLoaded = filterNonEmpty(config.adCreativeLoaded),
            adCreativeVastLoaded = filterNonEmpty(config.adCreativeVastLoaded),
            adRequestNoWrapperTrackingUrls = filterNonEmpty(config.adRequestNoWrapper),
            adsErrorTrackingUrls = filterNonEmpty(config.adsError),
            adTrackingFailed = filterNonEmpty(config.adTrackingFailed),
            advertClickTrackingUrls = filterNonEmpty(config.advertClick),
            apiErrorUrls = filterNonEmpty(config.apiError),
            blackoutStartTrackingUrls = filterNonEmpty(config.blackoutStart),
            contentEndTrackingUrls = filterNonEmpty(config.contentEnd),
            creativeEndTrackingUrls = filterNonEmpty(config.creativeEnd),
            errorTrackingUrls = filterNonEmpty(config.error),
            firstPlayOrAdUrls = filterNonEmpty(config.firstPlayOrAd),
            heartbeatTnsTrackingUrls = filterNonEmpty(config.heartbeatTns),
            heartbeatTrackingUrls = filterNonEmpty(config.heartbeat),
            initCompleteTrackingUrls = filterNonEmpty(config.initComplete),
            pauseEndTrackingUrls = filterNonEmpty(config.pauseEnd),
            pauseStartTrackingUrls = filterNonEmpty(config.pauseStart),
            startCreativeTrackingUrls = filterNonEmpty(config.creativeStart),
            streamFailUrls = filterNonEmpty(config.streamFail),
            tvisCreativeEndUrls = filterNonEmpty(config.tvisCreativeEnd),
            tvisCreativeExpandedUrls = filterNonEmpty(config.tvisCreativeExpanded),
            tvisCreativeStartUrls = filterNonEmpty(config.tvisCreativeStart),
            tvisErrorUrls = filterNonEmpty(config.tvisError),
            tvisRequestUrls = filterNonEmpty(config.tvisRequest),
            socdemRequestUrls = filterNonEmpty(config.socdemRequest),
            socdemLoadUrls = filterNonEmpty(config.socdemLoad),
            socdemErrorUrls = filterNonEmpty(config.socdemError),
            firstPlay = filterNonEmpty(config.firstPlay),
        )
    }

    /**
     * Example: [a, null, "", b] gives [a, b], and a null list gives an empty list rather than
     * null.
     */
    private fun filterNonEmpty(events: List<String?>?): java.util.ArrayList<String> {
        val toReturn = ArrayList<String>()
        // The elvis fires only when events is null, because let otherwise returns Unit; both paths
        // return the same list.
        events?.let { list ->
            list.forEach { url ->
                if (!url.isNullOrEmpty()) toReturn.add(url)
            }
        } ?: return toReturn
        return toReturn
    }
}
