/*
 * Wraps an EventSource and hands work to AppGlobals.instance.post: one task when the bridge is
 * built, and one RequestLogBlock per send call.
 */
package valvovia;

import kotlin.Unit;

public final class EventBridge {

    public final EventSource source;

    public EventBridge(EventSource eventSource) {
        // A null source fails here with NullPointerException, before anything is posted.
        eventSource.getClass();
        this.source = eventSource;
        TaggedLambda action = new TaggedLambda(17, this);
        Unit unit = Unit.INSTANCE;
        AppGlobals.instance.post(unit, action);
    }

    public final void send(EventRequest request) {
        // Each send posts its own block holding this bridge and the request.
        RequestLogBlock block = new RequestLogBlock(this, request);
        Unit unit = Unit.INSTANCE;
        AppGlobals.instance.post(unit, block);
    }
}
