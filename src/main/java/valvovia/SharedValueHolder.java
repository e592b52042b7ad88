/*
 * Keeps a current value in a shared flow's replay buffer. The constructor emits the initial value,
 * and emit and tryEmit push new ones. collect and getSubscriptionCount pass through to the flow.
 * getValue reads the buffer under the flow's lock.
 */
package valvovia;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class SharedValueHolder implements EventSink, SharedFlowBase {

    public final EventFlow flow = PaddingModifiers.sharedFlow(1, 0, OverflowPolicy.DROP_OLDEST, 2);

    public SharedValueHolder(Object value) {
        tryEmit(value);
    }

    @Override
    public final boolean tryEmit(Object obj) {
        return this.flow.tryEmit(obj);
    }

    @Override
    public final Object collect(ValueCollector collector, Continuation continuation) {
        EventFlow eventFlow = this.flow;
        eventFlow.getClass();
        return EventFlow.collectFrom(eventFlow, collector, continuation);
    }

    @Override
    public final LifecycleSubscriber getSubscriptionCount() {
        return this.flow.getSubscriptionCount();
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return this.flow.emit(obj, continuation);
    }

    public final Object getValue() {
        List values;
        EventFlow eventFlow = this.flow;
        synchronized (eventFlow) {
            // The replay window runs from replayIndex to head plus bufferSize; for example head 5,
            // bufferSize 1 and replayIndex 5 give one value.
            int size = (int) ((eventFlow.getHead() + eventFlow.bufferSize) - eventFlow.replayIndex);
            if (size == 0) {
                values = EmptyItems.INSTANCE;
            } else {
                ArrayList arrayList = new ArrayList(size);
                Object[] buffer = eventFlow.buffer;
                buffer.getClass();
                for (int i = 0; i < size; i++) {
                    // The buffer is a ring whose index is masked by length - 1; for example
                    // replayIndex 9 in an 8-slot buffer reads slot 1.
                    arrayList.add(buffer[((int) (eventFlow.replayIndex + i)) & (buffer.length - 1)]);
                }
                values = arrayList;
            }
        }
        // Returns the oldest value in the window; an empty window makes first throw
        // NoSuchElementException.
        return CollectionsKt.first(values);
    }
}
