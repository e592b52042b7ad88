/*
 * Suspension state for VastWrapperResolver.fetchAndParseWrapper: it keeps the resumed result plus
 * resolver and ad slots, and on resume calls that method again with two null arguments and itself.
 */
package valvovia;

public final class ResolveContinuation extends Continuation3 {

    public int label;
    public VastWrapperResolver resolver;
    public Object result;
    public final VastWrapperResolver owner;
    public Ad ad;

    public ResolveContinuation(VastWrapperResolver vastWrapperResolver, Continuation3 continuation) {
        super(continuation);
        this.owner = vastWrapperResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before the method runs again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAndParseWrapper(null, null, this);
    }
}
