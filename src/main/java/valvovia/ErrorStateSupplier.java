/*
 * Produces, on demand, the analytics parameters for an error screen, each time with the
 * full-screen error type. The kind fixed at construction picks the parameters: close-button
 * params, a plain code-and-text map, or params for the provider's own click target and main
 * action.
 */
package valvovia;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;
import com.belroro.utils.analytics.models.AnalyticsErrorType;

public final class ErrorStateSupplier implements Function0 {
    public final int kind;
    public final ErrorProvider provider;

    public ErrorStateSupplier(ErrorProvider errorProvider, int i) {
        this.kind = i;
        this.provider = errorProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AnalyticsErrorType screenMode = AnalyticsErrorType.FullScreen;
        int i = this.kind;
        ErrorProvider errorProvider = this.provider;
        switch (i) {
            case 0:
                // Kind 0 reports a click on Close, paired with the error info's close action.
                return MultiTypeHelper.buildErrorParams(ClickTarget.Close, ((ErrorInfo3) errorProvider.errorInfo.getValue()).closeAction, errorProvider.errorText, screenMode);
            case 1: {
                Pair[] pairs = new Pair[2];
                String errorText = errorProvider.errorText;
                // These getClass calls serve only to throw a NullPointerException on a null value.
                errorText.getClass();
                screenMode.getClass();
                pairs[0] = new Pair("errorCode", null);
                pairs[1] = new Pair("errorText", errorText);
                Map map = MapsKt.mapOf(pairs);
                // The map is copied into a mutable LinkedHashMap so that errorType can be added
                // after errorCode and errorText. errorCode is null here in every case.
                Map result = new LinkedHashMap(map);
                result.put("errorType", screenMode);
                return result;
            }
            default:
                return MultiTypeHelper.buildErrorParams(errorProvider.clickTarget, ((ErrorInfo3) errorProvider.errorInfo.getValue()).mainAction, errorProvider.errorText, screenMode);
        }
    }
}
