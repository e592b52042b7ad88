/*
 * Holds the suspended locals of runAnimation. On resumption it stores the result, sets the sign
 * bit of label and calls runAnimation again with this frame.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TransformContinuation2 extends ContinuationImpl {
    public float progress;
    public AnimationState2 state;
    public AnimationSpec2 spec;
    public Object result;
    public int label;

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MediaUtilsKt.runAnimation(null, 0.0f, null, null, null, this);
    }

    public TransformContinuation2(Continuation continuation) {
        super(continuation);
    }
}
