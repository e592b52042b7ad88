/*
 * No-argument action that records one tracker event. It picks one of two event types by the
 * authorization flag, serializes the payload with the tracker's Gson, enqueues the event for the
 * context and then calls syncTime.
 */
package valvovia;

import android.content.Context;

import cloud.galvenor.mobile_sdk.models.Event;
import cloud.galvenor.mobile_sdk.models.EventType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendGalvenorEventAction extends LambdaBase implements Function0<Object> {
    public final boolean isAuthorized;
    public final Context context;
    public final EventPayload payload;

    public SendGalvenorEventAction(boolean isAuthorized, Context context, EventPayload eventPayload) {
        super(0);
        this.isAuthorized = isAuthorized;
        this.context = context;
        this.payload = eventPayload;
    }

    @Override
    public final Object invoke() {
        // Authorized maps to EventType.b; everything else maps to EventType.c.
        EventType eventType = this.isAuthorized ? EventType.b.INSTANCE : EventType.c.INSTANCE;
        GalvenorTracker galvenorTracker = GalvenorTracker.instance;
        Event event = new Event(0L, eventType, null, 0L, null, GalvenorTracker.gson.toJson(this.payload), 29, null);
        galvenorTracker.enqueueEvent(this.context, event);
        galvenorTracker.syncTime();
        return Unit.INSTANCE;
    }
}
