/*
 * Resumes FlagSource.updateFlag after a suspension: invokeSuspend records the delivered result,
 * sets the sign bit of state and re-enters updateFlag with null and this continuation.
 */
package valvovia;

public final class FlagContinuation extends Continuation3 {
    public boolean flag;
    public FlagState pending;
    public Object result;
    public int state;
    public final FlagSource source;

    public FlagContinuation(FlagSource flagSource, Continuation3 continuation) {
        super(continuation);
        this.source = flagSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.source.updateFlag(null, this);
    }
}
