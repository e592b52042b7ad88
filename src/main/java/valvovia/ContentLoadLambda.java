/*
 * Frame callback that takes a Long time and builds a Request9 from the stored start value, the
 * source's converter and current value, and the sink. It advances that request once with the
 * scale, listener and result callback, then stores it in the shared holder.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentLoadLambda implements Function1 {
    public final ObjectHolder holder;
    public final Object value;
    public final AnimationSource source;
    public final VectorValue sink;
    public final FrameListener listener;
    public final float scale;
    public final Function1 onResult;

    public ContentLoadLambda(ObjectHolder holder, Object value, AnimationSource source, VectorValue sink, FrameListener listener, float scale, 
      Function1 onResult) {
        this.holder = holder;
        this.value = value;
        this.source = source;
        this.sink = sink;
        this.listener = listener;
        this.scale = scale;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Long argument fails this cast. The same time is passed to Request9 twice.
        long longValue = ((Long) obj).longValue();
        AnimationSource source = this.source;
        ConverterPair converter = source.getConverter();
        Object targetValue = source.getValue();
        FrameListener listener = this.listener;
        FrameListenerAdapter adapter = new FrameListenerAdapter(0, listener);
        Request9 request = new Request9(this.value, converter, this.sink, longValue, targetValue, longValue, adapter);
        ResultKt.advance(request, longValue, this.scale, source, listener, this.onResult);
        this.holder.value = request;
        return Unit.INSTANCE;
    }
}
