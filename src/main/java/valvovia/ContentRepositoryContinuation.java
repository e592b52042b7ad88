package valvovia;

/**
 * Suspension frame for AdLoader.loadAd; the sign bit set on label marks a resumed call.
 */
public final class ContentRepositoryContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final AdLoader loader;

    public ContentRepositoryContinuation(AdLoader adLoader, ContinuationBase continuation) {
        super(continuation);
        this.loader = adLoader;
    }

    @Override // valvovia.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadAd(this);
    }
}
