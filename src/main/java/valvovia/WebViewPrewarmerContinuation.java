/*
 * Holds the resumed result and state label for WebViewPrewarmer.fetchSavedConfiguration, which it
 * calls again when resumed.
 */
package valvovia;

public final class WebViewPrewarmerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WebViewPrewarmer prewarmer;

    public WebViewPrewarmerContinuation(WebViewPrewarmer webViewPrewarmer, ContinuationImpl continuation) {
        super(continuation);
        this.prewarmer = webViewPrewarmer;
    }

    @Override // valvovia.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumption for the method's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.prewarmer.fetchSavedConfiguration(this);
    }
}
