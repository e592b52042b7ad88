/*
 * Continuation that lets ShowcaseRepository.fetchGeneralBanner suspend and resume. On resumption
 * it stores the result and calls fetchGeneralBanner again with itself.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation14 extends ContinuationImpl {

    public final ShowcaseRepository owner;

    public Object result;
    public int label;

    public SuspendContinuation14(ShowcaseRepository showcaseRepository, Continuation continuation) {
        super(continuation);
        owner = showcaseRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the top bit marks this call as a resume without losing the stored label value.
        this.label = Integer.MIN_VALUE | this.label;
        return owner.fetchGeneralBanner(this);
    }
}
