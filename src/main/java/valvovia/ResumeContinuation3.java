/*
 * Suspension state for ResumableTask.resume: it keeps the resumed result and a ScopeHandle slot,
 * and on resume calls resume again with itself.
 */
package valvovia;

public final class ResumeContinuation3 extends Continuation3 {

    public ScopeHandle handle;
    public Object result;
    public int label;
    public final ResumableTask owner;

    public ResumeContinuation3(ResumableTask resumableTask, Continuation3 continuation) {
        super(continuation);
        this.owner = resumableTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before resume runs again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
