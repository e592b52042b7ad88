/*
 * Continuation for RequestHandler.handle: on resumption it saves the result, sets the sign bit of
 * label to mark a resumed call, and re-enters handle with a null first argument and itself.
 */
package valvovia;

import com.dorsaren.core.http.RequestHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachineB extends ContinuationImpl {
    public Object savedResult;
    public final RequestHandler owner;
    public int label;

    public SuspendStateMachineB(RequestHandler requestHandler, Continuation continuation) {
        super(continuation);
        this.owner = requestHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
