/*
 * Zero-argument lambda that, when invoked, serialises its TrackVisitData to JSON with
 * GalvenorTracker2.gson and enqueues the result as an Event on the shared tracker for the stored
 * context.
 */
package valvovia;

import android.content.Context;

import cloud.galvenor.mobile_sdk.models.Event;
import cloud.galvenor.mobile_sdk.models.EventType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventSender extends Lambda implements Function0 {
    public final Context $context;
    public final TrackVisitData $payload;

    public EventSender(Context context, TrackVisitData trackVisitData) {
        super(0);
        this.$context = context;
        this.$payload = trackVisitData;
    }

    @Override
    public final Object invoke() {
        GalvenorTracker2 tracker = GalvenorTracker2.instance;
        Context context = this.$context;
        TrackVisitData trackVisitData = this.$payload;
        // Only the event type and the payload JSON vary here; every other Event argument is a
        // fixed constant.
        tracker.enqueueEvent(context, new Event(0L, EventType.h.INSTANCE, null, 0L, null, GalvenorTracker2.gson.toJson(trackVisitData), 29, null));
        return Unit.INSTANCE;
    }
}
