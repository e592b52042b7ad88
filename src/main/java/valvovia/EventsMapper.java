package valvovia;

import java.util.ArrayList;
import java.util.List;

import ru.welsavia.channelone.tv1player.api.entries.Events;

/**
 * Turns the event URL lists of a player config into EventUrls, with each list cleaned the same
 * way.
 */
public final class EventsMapper {
    public static final EventsMapper instance = new EventsMapper();

    private EventsMapper() {
    }

    public static EventUrls mapEvents(Events events) {
        if (events == null) {
            return ((EventUrls.Builder) null).build();
        }
        // Each list is read once through its own accessor. The constructor below takes them in a
        // different order, so arguments must stay matched by name, not by the order of these
        // reads.
        ArrayList adsErrors = filterNonEmpty(events.g());
        ArrayList advertClicks = filterNonEmpty(events.h());
        ArrayList adBlockEnds = filterNonEmpty(events.a());
        ArrayList adBlockSkips = filterNonEmpty(events.b());
        ArrayList creativeEnds = filterNonEmpty(events.m());
        ArrayList adRequestsNoWrapper = filterNonEmpty(events.e());
        ArrayList contentEnds = filterNonEmpty(events.k());
        ArrayList errors = filterNonEmpty(events.o());
        ArrayList heartbeats = filterNonEmpty(events.t());
        ArrayList heartbeatsTns = filterNonEmpty(events.u());
        ArrayList mediascope2021Heartbeats = filterNonEmpty(events.w());
        ArrayList initCompletes = filterNonEmpty(events.v());
        ArrayList pauseStarts = filterNonEmpty(events.y());
        ArrayList pauseEnds = filterNonEmpty(events.x());
        ArrayList creativeStarts = filterNonEmpty(events.n());
        ArrayList tvisRequests = filterNonEmpty(events.H());
        ArrayList tvisCreativeStarts = filterNonEmpty(events.F());
        ArrayList tvisCreativeEnds = filterNonEmpty(events.D());
        ArrayList tvisErrors = filterNonEmpty(events.G());
        ArrayList tvisCreativeExpanded = filterNonEmpty(events.E());
        ArrayList blackoutStarts = filterNonEmpty(events.j());
        ArrayList firstPlayOrAds = filterNonEmpty(events.s());
        ArrayList streamFails = filterNonEmpty(events.C());
        ArrayList apiErrors = filterNonEmpty(events.i());
        ArrayList adCreativeVastLoaded = filterNonEmpty(events.d());
        ArrayList adCreativeLoaded = filterNonEmpty(events.c());
        ArrayList adTrackingFailed = filterNonEmpty(events.f());
        ArrayList socdemRequests = filterNonEmpty(events.B());
        ArrayList socdemLoads = filterNonEmpty(events.A());
        ArrayList socdemErrors = filterNonEmpty(events.z());
        ArrayList firstPlays = filterNonEmpty(events.r());
        ArrayList feedbackSends = filterNonEmpty(events.q());
        ArrayList feedbackErrors = filterNonEmpty(events.p());
        ArrayList contentStarts = filterNonEmpty(events.l());
        // Every argument comes from filterNonEmpty, so EventUrls never receives a null list.
        return new EventUrls(adBlockEnds, adBlockSkips, adCreativeLoaded, adCreativeVastLoaded, adRequestsNoWrapper,
                adsErrors, adTrackingFailed, advertClicks, apiErrors, blackoutStarts, contentEnds, creativeEnds, errors,
                firstPlayOrAds, heartbeatsTns, heartbeats, mediascope2021Heartbeats, initCompletes, pauseEnds,
                pauseStarts, creativeStarts, streamFails, tvisCreativeEnds, tvisCreativeExpanded, tvisCreativeStarts,
                tvisErrors, tvisRequests, socdemRequests, socdemLoads, socdemErrors, firstPlays, feedbackSends,
                feedbackErrors, contentStarts);
    }

    /**
     * Returns a new list holding only the non-null, non-empty strings, in their original order. A
     * null input gives an empty list. The input itself is never changed.
     */
    public static ArrayList filterNonEmpty(List list) {
        if (list == null) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        // A list element that is not a String makes this cast fail with ClassCastException.
        for (String string : (List<String>) list) {
            if (string != null && string.length() != 0) {
                arrayList.add(string);
            }
        }
        return arrayList;
    }
}
