/*
 * Records targeting failures in the ErrorState's errors map, keyed by TargetingErrorKey, so a
 * later error for the same key replaces the earlier text.
 */
package valvovia;

import cloud.galvenor.mobile_sdk.inapp.domain.models.TargetingErrorKey;

import java.util.Map;

public final class TargetingErrorReporter implements TargetingErrorListener {
    public final ErrorState presenter;

    public TargetingErrorReporter(ErrorState errorState) {
        errorState.getClass();
        this.presenter = errorState;
    }

    public final void reportError(TargetingErrorKey targetingErrorKey, Throwable th) {
        targetingErrorKey.getClass();
        Map errors = this.presenter.errors;
        String message = th.getMessage();
        Throwable cause = th.getCause();
        // Example: message "Timeout" with no cause stores "Timeout. volleyError = null"; a null
        // message gives "null. …".
        errors.put(targetingErrorKey, message + ". " + (cause != null ? ThrowableFormatter.format(cause) : "volleyError = null"));
    }
}
