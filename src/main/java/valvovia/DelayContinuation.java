package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ShowcaseRepository repository;

    public DelayContinuation(ShowcaseRepository showcaseRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = showcaseRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resume, so fetchCollectionById
        // continues from its saved state. result holds the value it resumes with.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchCollectionById(0L, this);
    }
}
