/*
 * Coroutine continuation frame for BaseAuthenticator.runAuthentication: on resume it stores the
 * result, sets the sign bit of label, and calls runAuthentication again with the same manager and
 * this frame.
 */
package valvovia;

public final class ManagerContinuation extends Continuation3 {
    public AuthAccount authResult;
    public ApiResult3 cancelHandler;
    public BaseAuthenticator currentManager;
    public final BaseAuthenticator manager;
    public int label;
    public Object result;

    public ManagerContinuation(BaseAuthenticator baseAuthenticator, Continuation3 continuation3) {
        super(continuation3);
        this.manager = baseAuthenticator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BaseAuthenticator.runAuthentication(this.manager, this);
    }
}
