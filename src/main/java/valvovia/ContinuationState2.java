package valvovia;

public final class ContinuationState2 extends ContinuationBase {
    public AnimatedFloatHolder holder;
    public /* synthetic */ Object result;
    public int label;

    public ContinuationState2(ContinuationBase continuationBase) {
        super(continuationBase);
    }

    @Override // valvovia.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Holds the suspended state of animate. The sign bit in label marks a resumption of this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return FloatAnimations.animate(null, 0.0f, null, this);
    }
}
