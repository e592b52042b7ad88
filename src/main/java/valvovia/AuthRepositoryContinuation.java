/*
 * Holds the suspended state of AuthRepository.execute, the value it resumed with and its state
 * label, and calls execute again when resumed.
 */
package valvovia;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthRepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository repository;

    public AuthRepositoryContinuation(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override // valvovia.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label, so the state machine can tell a resumption from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.execute(null, null, this);
    }
}
