/*
 * Checks repeatedly whether the page's ready function returns true, scheduling each retry through
 * state and doing nothing once state is cancelled.
 */
package valvovia

class JsEvaluationRetry(
    private val retryCount: Int,
    private val onReady: () -> Unit,
    private val state: JsEvaluationState,
    private val onFailure: (String) -> Unit,
) : Function1<String?, Unit> {
    override fun invoke(response: String?) {
        // Any response other than "true" is retried until the attempt limit is reached.
        if (!state.isCancelled)
        if (response == "true") {
            onReady.invoke()
        } else if (retryCount < 8) {
            state.postDelayed.invoke(150L) {
                state.pendingEvaluation = safeEvaluateJavascript(
                    "'$DOM_ELEMENT_READY_FUNCTION' in this && $DOM_ELEMENT_READY_FUNCTION()",
                    JsEvaluationRetry(retryCount + 1, onReady, state, onFailure),
                )
            }
        } else {
            onFailure("evaluateJavaScript returned unexpected response: $response")
        }
    }
}
