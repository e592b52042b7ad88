/*
 * Maps the API's Events object into EventUrls, a set of cleaned string lists keyed by event type.
 * mapEvents sends every getter's list through filterNonEmpty. That replaces a null list with an
 * empty one and drops null or empty strings, so EventUrls never receives a null list from this
 * path. A null Events short-circuits to EventUrls.empty().
 */
package valvovia;

import java.util.ArrayList;
import java.util.List;

import ru.welsavia.channelone.tv1player.api.entries.Events;

public final class EventsMapper {
    /**
     * Shared instance; the mapping methods are static and do not use it.
     */
    public static final EventsMapper instance = new EventsMapper();

    private EventsMapper() {
    }

    public static EventUrls mapEvents(Events events) {
        if (events == null) {
            return EventUrls.empty();
        }
        // Lists are read in getter order but passed to the constructor below in its own parameter
        // order, so a new event type must be placed by position in that call, not next to its
        // getter.
        ArrayList adsErrors = filterNonEmpty(events.getAdsError());
        ArrayList advertClicks = filterNonEmpty(events.getAdvertClick());
        ArrayList adBlockEnds = filterNonEmpty(events.getAdBlockEnd());
        ArrayList adBlockSkips = filterNonEmpty(events.getAdBlockSkip());
        ArrayList creativeEnds = filterNonEmpty(events.getCreativeEnd());
        ArrayList adRequestsNoWrapper = filterNonEmpty(events.getAdRequestNoWrapper());
        ArrayList contentEnds = filterNonEmpty(events.getContentEnd());
        ArrayList errors = filterNonEmpty(events.getError());
        ArrayList heartbeats = filterNonEmpty(events.getHeartbeat());
        ArrayList heartbeatsTns = filterNonEmpty(events.getHeartbeatTns());
        ArrayList mediascope2021Heartbeats = filterNonEmpty(events.getMediascope2021Heartbeat());
        ArrayList initCompletes = filterNonEmpty(events.getInitComplete());
        ArrayList pauseStarts = filterNonEmpty(events.getPauseStart());
        ArrayList pauseEnds = filterNonEmpty(events.getPauseEnd());
        ArrayList creativeStarts = filterNonEmpty(events.getCreativeStart());
        ArrayList tvisRequests = filterNonEmpty(events.getTvisRequest());
        ArrayList tvisCreativeStarts = filterNonEmpty(events.getTvisCreativeStart());
        ArrayList tvisCreativeEnds = filterNonEmpty(events.getTvisCreativeEnd());
        ArrayList tvisErrors = filterNonEmpty(events.getTvisError());
        ArrayList tvisCreativeExpanded = filterNonEmpty(events.getTvisCreativeExpanded());
        ArrayList blackoutStarts = filterNonEmpty(events.getBlackoutStart());
        ArrayList firstPlayOrAds = filterNonEmpty(events.getFirstPlayOrAd());
        ArrayList streamFails = filterNonEmpty(events.getStreamFail());
        ArrayList apiErrors = filterNonEmpty(events.getApiError());
        ArrayList adCreativeVastLoaded = filterNonEmpty(events.getAdCreativeVastLoaded());
        ArrayList adCreativeLoaded = filterNonEmpty(events.getAdCreativeLoaded());
        ArrayList adTrackingFailed = filterNonEmpty(events.getAdTrackingFailed());
        ArrayList socdemRequests = filterNonEmpty(events.getSocdemRequest());
        ArrayList socdemLoads = filterNonEmpty(events.getSocdemLoad());
        ArrayList socdemErrors = filterNonEmpty(events.getSocdemError());
        ArrayList firstPlays = filterNonEmpty(events.getFirstPlay());
        ArrayList feedbackSends = filterNonEmpty(events.getFeedbackSend());
        ArrayList feedbackErrors = filterNonEmpty(events.getFeedbackError());
        ArrayList contentStarts = filterNonEmpty(events.getContentStart());
        // Every argument is an ArrayList, so the compiler cannot catch two lists passed in swapped
        // positions.
        return new EventUrls(adBlockEnds, adBlockSkips, adCreativeLoaded, adCreativeVastLoaded, adRequestsNoWrapper,
                adsErrors, adTrackingFailed, advertClicks, apiErrors, blackoutStarts, contentEnds, creativeEnds, errors,
                firstPlayOrAds, heartbeatsTns, heartbeats, mediascope2021Heartbeats, initCompletes, pauseEnds,
                pauseStarts, creativeStarts, streamFails, tvisCreativeEnds, tvisCreativeExpanded, tvisCreativeStarts,
                tvisErrors, tvisRequests, socdemRequests, socdemLoads, socdemErrors, firstPlays, feedbackSends,
                feedbackErrors, contentStarts);
    }

    /**
     * Returns a new list in every case, keeping order and duplicates: ["a", null, "", "a"] yields
     * ["a", "a"], and a null list yields an empty list.
     */
    public static ArrayList filterNonEmpty(List list) {
        if (list == null) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        // Elements are cast to String as the loop reads them, so a list holding any other type
        // throws ClassCastException.
        for (String string : (List<String>) list) {
            // Whitespace-only strings have nonzero length and are kept.
            if (string != null && string.length() != 0) {
                arrayList.add(string);
            }
        }
        return arrayList;
    }
}
