package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ContentRepository.loadIp: each resume stores the result and calls loadIp again
 * with this object.
 */
public final class StateMachineContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContentRepository owner;

    public StateMachineContinuation(ContentRepository jobContentRepository, Continuation completion) {
        super(completion);
        this.owner = jobContentRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before calling loadIp again; the lower bits keep the stored
        // state number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadIp(this);
    }
}
