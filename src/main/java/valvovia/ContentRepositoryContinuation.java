/*
 * Suspension frame for AdLoader.loadAd that holds the resumed result and the state label.
 * invokeSuspend stores the result, sets the sign bit of label to mark the resume, and calls loadAd
 * again with this frame.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentRepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdLoader loader;

    public ContentRepositoryContinuation(AdLoader adLoader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = adLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadAd(this);
    }
}
