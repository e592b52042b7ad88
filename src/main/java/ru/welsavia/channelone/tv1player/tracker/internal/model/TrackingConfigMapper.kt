package ru.welsavia.channelone.tv1player.tracker.internal.model

import ru.welsavia.channelone.tv1player.api.entries.Events

object TrackingConfigMapper {
    /**
     * A null config gives EventsInfo.empty(). Otherwise every event list is built by
     * filterNonEmpty, so no list is null and none holds a null or empty URL.
     */
    fun map(config: Events?): EventsInfo {
        if (config == null) return EventsInfo.empty()
        return EventsInfo(
            urlsOnStart = filterNonEmpty(config.start),
            urlsOnPlay = filterNonEmpty(config.play),
            urlsOnPause = filterNonEmpty(config.pause),
            urlsOnResume = filterNonEmpty(config.resume),
            urlsOnMute = filterNonEmpty(config.mute),
            urlsOnUnmute = filterNonEmpty(config.unmute),
            urlsOnFullscreenInit = filterNonEmpty(config.fullscreenInit),
            urlsOnFullscreenCancel = filterNonEmpty(config.fullscreenCancel),
            urlsOnError = filterNonEmpty(config.error),
            urlsOnStop = filterNonEmpty(config.stop),
            urlsOnFinish = filterNonEmpty(config.finish),
            urlsOnSeek = filterNonEmpty(config.seek),
            urlsOnSeek2 = filterNonEmpty(config.seek2),
            urlsOnHeartbeat = filterNonEmpty(config.heartbeat),
            urlsOnAdPodPlay = filterNonEmpty(config.adPodPlay),
            urlsOnAdStarted = filterNonEmpty(config.adStarted),
            urlsOnAdFinished = filterNonEmpty(config.adFinished),
            urlsOnAdCompleted = filterNonEmpty(config.adCompleted),
            urlsOnAdSkipped = filterNonEmpty(config.adSkipped),
            urlsOnAdaptivityOn = filterNonEmpty(config.adaptivityOn),
            urlsOnAdaptivityOff = filterNonEmpty(config.adaptivityOff),
            urlsOnAdaptivityResume = filterNonEmpty(config.adaptivityResume),
            urlsOnPipOn = filterNonEmpty(config.pipOn),
            urlsOnPipOff = filterNonEmpty(config.pipOff),
            urlsOnOrientationOn = filterNonEmpty(config.orientationOn),
            urlsOnOrientationOff = filterNonEmpty(config.orientationOff),
            urlsOnQualityStatistics = filterNonEmpty(config.qualityStatistics),
            urlsOnAirPlayOn = filterNonEmpty(config.airPlayOn),
            urlsOnAirPlayOff = filterNonEmpty(config.airPlayOff),
            urlsOnCcOn = filterNonEmpty(config.ccOn),
        )
    }

    /**
     * Always returns a new list, empty when events is null. Order and duplicates are kept, so
     * ["a", null, "", "a"] gives ["a", "a"]. The list is mutable, so callers can modify the result
     * without touching the source.
     */
    private fun filterNonEmpty(events: List<String?>?): java.util.ArrayList<String> {
        val toReturn = ArrayList<String>()
        events?.let { list ->
            list.forEach { url ->
                if (!url.isNullOrEmpty()) toReturn.add(url)
            }
        } ?: return toReturn
        return toReturn
    }
}
