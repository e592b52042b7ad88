package valvovia;

import androidx.compose.foundation.gestures.ScrollExtensionsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class ContinuationState2 extends ContinuationImpl {
    public Ref.FloatRef holder;
    public /* synthetic */ Object result;
    public int label;

    public ContinuationState2(ContinuationImpl continuationBase) {
        super(continuationBase);
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Holds the suspended state of animateScrollBy. The sign bit in label marks a resumption of this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return ScrollExtensionsKt.animateScrollBy(null, 0.0f, null, this);
    }
}
