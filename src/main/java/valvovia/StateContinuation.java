package valvovia;

/**
 * Continuation for ParentControlRepository.fetchState, holding its result and resumption label.
 */
public final class StateContinuation extends ContinuationBase {
    public final ParentControlRepository repository;
    public Object result;
    public int label;

    public StateContinuation(ParentControlRepository parentControlRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.repository = parentControlRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, as Kotlin suspend state machines do, then re-enters
        // fetchState.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchState(this);
    }
}
