/*
 * A zero-argument callback whose behaviour is picked by variant, with the five constructor objects
 * read as different types in each branch. Variant 0 passes them to a popup layout's parameter
 * update. Variant 1 handles one bridge message: requests go to an async or sync handler and report
 * success or failure through the responder, responses complete their pending entry, and WebView
 * errors cancel it. Any other variant sends a list of events in order under one fresh request id.
 * Every branch returns Unit.
 */
package valvovia;

import android.content.Context;

import cloud.galvenor.mobile_sdk.models.Configuration;
import cloud.galvenor.mobile_sdk.models.Event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredActionTask extends LambdaBase implements Function0<Object> {

    /**
     * Picks the branch in invoke(): 0 and 1 are explicit, and any other value runs the
     * event-sending loop.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Arguments are stored untyped and cast only inside invoke(), so a wrong type for the chosen
     * variant fails there with ClassCastException, not here.
     */
    public DeferredActionTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        super(0);
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final Object invoke() {
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        Object obj5 = this.fifth;
        switch (this.variant) {
            // first is the layout; second, third, fourth and fifth become its callback, settings,
            // string and layout direction.
            case 0:
                ((PopupWindowLayout) obj4).updateParameters((Function0) obj3, (PopupSettings) obj2, (String) obj, (LayoutDirection) obj5);
                return Unit.INSTANCE;
            // first is the message, second the feature owning pendingResponses, third the
            // responder, fourth the codec, and fifth a scope used only when logging an unknown
            // message type.
            case 1:
                MotionFeature motionFeature = (MotionFeature) obj3;
                ConcurrentHashMap concurrentHashMap = motionFeature.pendingResponses;
                BaseMessage baseMessage = (BaseMessage) obj4;
                if (baseMessage instanceof RequestMessage) {
                    RequestMessage requestMessage = (RequestMessage) baseMessage;
                    BridgeResponder responder = (BridgeResponder) obj2;
                    MessageCodec messageCodec = (MessageCodec) obj;
                    ColumnDef[] columnDefArr = MotionFeature.properties;
                    // An async handler wins. If one is registered for the action, it is launched
                    // on GalvenorSdk.scope and the sync handlers are never consulted.
                    if (((LinkedHashMap) messageCodec.asyncHandlers).containsKey(requestMessage.getRequestAction())) {
                        GalvenorSdk.INSTANCE.getClass();
                        CoroutineBuilders.launch(GalvenorSdk.scope, null, null, new SuspendTask3(messageCodec, requestMessage, motionFeature, responder, null, 27), 3);
                        return Unit.INSTANCE;
                    }
                    Object result;
                    try {
                        ConstructorMarkerHolder2 companion = CatchingResult.COMPANION;
                        Function1 function1 = (Function1) ((LinkedHashMap) messageCodec.syncHandlers).get(requestMessage.getRequestAction());
                        // A missing handler and a handler that returns null both raise the same
                        // IllegalArgumentException, so they share the failure path below.
                        if (function1 == null || (result = (String) function1.invoke(requestMessage)) == null) {
                            throw new IllegalArgumentException("No handler for action " + requestMessage.getRequestAction());
                        }
                    } catch (Throwable th) {
                        ConstructorMarkerHolder2 companion2 = CatchingResult.COMPANION;
                        result = new Failure(th);
                    }
                    // A null exception means result holds the handler's string and onActionSuccess
                    // gets it; otherwise onActionFailure gets the cause.
                    Throwable thExceptionOrNull = CatchingResult.exceptionOrNull(result);
                    if (thExceptionOrNull == null) {
                        motionFeature.onActionSuccess(requestMessage, (String) result, responder);
                    } else {
                        motionFeature.onActionFailure(requestMessage, thExceptionOrNull, responder);
                    }
                } else if (baseMessage instanceof ResponseMessage) {
                    ResponseMessage responseMessage = (ResponseMessage) baseMessage;
                    ColumnDef[] columnDefArr2 = MotionFeature.properties;
                    // The entry is removed, not just read, so a second response with the same id
                    // finds nothing and is logged as unmatched; an entry that is already completed
                    // is removed but not completed again.
                    PendingEntry pendingEntryRemove = (PendingEntry) concurrentHashMap.remove(responseMessage.getId());
                    if (pendingEntryRemove == null) {
                        ErrorSupport.logError("No pending response for id " + responseMessage.getId(), motionFeature, null);
                    } else if (!((CancellableJob) pendingEntryRemove).isCompleted()) {
                        ((PendingEntry2) pendingEntryRemove).complete(responseMessage);
                    }
                } else if (baseMessage instanceof WebViewErrorMessage) {
                    WebViewErrorMessage webViewErrorMessage = (WebViewErrorMessage) baseMessage;
                    ColumnDef[] columnDefArr3 = MotionFeature.properties;
                    ErrorSupport.logError("WebView error: " + webViewErrorMessage.getMessage(), motionFeature, null);
                    // Any pending entry for the failed id is cancelled with the same message so
                    // its waiter stops; the error handler runs even when no entry was found.
                    PendingEntry pendingEntryRemove2 = (PendingEntry) concurrentHashMap.remove(webViewErrorMessage.getId());
                    if (pendingEntryRemove2 != null) {
                        FeatureTrace.cancel(pendingEntryRemove2, "WebView error: " + webViewErrorMessage.getMessage());
                    }
                    motionFeature.errorHandler.handle();
                } else {
                    CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj5;
                    ErrorSupport.logError("Unknown message type: " + baseMessage, coroutineScope2, null);
                }
                return Unit.INSTANCE;
            default:
                // Default branch: first is the event list, second the sender whose sent flag stops
                // the loop, third the context, fourth the configuration, and fifth is passed to
                // sendEvent unchanged.
                ArrayList arrayList = (ArrayList) obj4;
                // Each event is sent with its index and the last index. For example, three events
                // go out as 0, 1 and 2 with lastIndex 2; an empty list gives -1 and sends nothing.
                int lastIndex = arrayList.size() - 1;
                RequestIds requestIds = RequestIds.INSTANCE;
                // One id is shared by every event in this batch.
                String requestId = RequestIds.newId();
                EventSender2 eventSender2 = (EventSender2) obj3;
                Context context = (Context) obj2;
                Configuration configuration = (Configuration) obj;
                Iterator it = arrayList.iterator();
                int i = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int i2 = i + 1;
                    // Ends the branch if the index counter has wrapped negative after
                    // Integer.MAX_VALUE events.
                    if (i < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    Event event = (Event) next;
                    // Checked before each send, so once the sender's sent flag is set the
                    // remaining events are skipped; if it is set from the start, nothing is sent.
                    if (eventSender2.sent) {
                        break;
                    }
                    EventSender2.sendEvent(context, configuration, requestId, event, this.fifth, i, lastIndex, false, true);
                    i = i2;
                }
                return Unit.INSTANCE;
        }
    }
}
