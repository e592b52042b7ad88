/*
 * Zero-argument callback with two behaviors chosen by mode, sharing one request and one bridge.
 * The sending mode passes the request to the bridge's event source and then hands a new block
 * built with the other constructor to AppGlobals.run. The logging mode builds a multi-line text of
 * method, URL, headers and JSON body and passes it to ErrorSupport.log.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// Mode 0 dispatches the request and schedules mode 1, which logs it.
public final class RequestLogBlock extends LambdaBase implements Function0<Object> {
    public final int mode;
    public final EventRequest request;
    public final EventBridge bridge;

    /**
     * This argument order builds mode 1, the logging block; the reversed order in the other
     * constructor builds mode 0.
     */
    public RequestLogBlock(EventRequest eventRequest, EventBridge eventBridge) {
        super(0);
        this.mode = 1;
        this.request = eventRequest;
        this.bridge = eventBridge;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        EventBridge eventBridge = this.bridge;
        EventRequest eventRequest = this.request;
        switch (mode) {
            case 0:
                // The dispatch happens before the logging block is created and handed off.
                eventBridge.eventSource.dispatchEvent(eventRequest);
                RequestLogBlock requestLogBlock = new RequestLogBlock(eventRequest, eventBridge);
                Unit unit = Unit.INSTANCE;
                AppGlobals.INSTANCE.run(unit, requestLogBlock);
                return unit;
            default:
                StringBuilder builder = new StringBuilder(StringFormatter.format(eventRequest.getMethodType(), "---> Method: ", " ", eventRequest.getFullUrl()));
                builder.append('\n');
                Map<String, String> headers = eventRequest.getHeaders();
                // Each header becomes one "key: value" entry; an empty header map leaves an empty
                // segment between the two newlines.
                ArrayList arrayList = new ArrayList(headers.size());
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    arrayList.add(entry.getKey() + ": " + entry.getValue());
                }
                String property = System.getProperty("line.separator");
                if (property == null) {
                    property = "\n";
                }
                // A limit of -1 joins every header without truncation, so the "..." marker never
                // appears.
                String joined = CollectionsKt.joinToString(arrayList, property, "", "", -1, "...", null);
                builder.append(joined);
                builder.append('\n');
                // A null JSON body is written as the text null.
                builder.append(String.valueOf(eventRequest.getJsonRequest()));
                builder.append("\n---> End of request");
                ErrorSupport.log(eventBridge, builder.toString());
                return Unit.INSTANCE;
        }
    }

    public RequestLogBlock(EventBridge eventBridge, EventRequest eventRequest) {
        super(0);
        this.mode = 0;
        this.bridge = eventBridge;
        this.request = eventRequest;
    }
}
