package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for AuthRepository.loadStoredAccount; the sign bit set on label lets loadStoredAccount reuse
 * this frame on resume.
 */
public final class StateMachineContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository repository;

    public StateMachineContinuation2(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadStoredAccount(this);
    }
}
