/*
 * Zero-argument lambda that turns its payload into JSON with the tracker's Gson, queues it as an
 * Event for the given context, then calls syncTime and returns Unit.
 */
package valvovia;

import android.content.Context;

import cloud.galvenor.mobile_sdk.models.Event;
import cloud.galvenor.mobile_sdk.models.EventType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendEventLambda extends Lambda implements Function0 {
    public final Context $context;
    public final UpdateData $payload;

    public SendEventLambda(Context context, UpdateData updateData) {
        super(0);
        this.$context = context;
        this.$payload = updateData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GalvenorTracker2 galvenorTracker2 = GalvenorTracker2.INSTANCE;
        Event event = new Event(0L, EventType.d.INSTANCE, null, 0L, null, GalvenorTracker2.gson.toJson(this.$payload), 29, null);
        // Queuing comes before syncTime, in that order on the calling thread.
        galvenorTracker2.enqueueEvent(this.$context, event);
        galvenorTracker2.syncTime();
        return Unit.INSTANCE;
    }
}
