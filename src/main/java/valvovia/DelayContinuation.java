package valvovia;

import com.belroro.repositories.cases.ShowCasesRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ShowCasesRepository repository;

    public DelayContinuation(ShowCasesRepository showcaseRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = showcaseRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resume, so getCollection
        // continues from its saved state. result holds the value it resumes with.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getCollection(0L, this);
    }
}
