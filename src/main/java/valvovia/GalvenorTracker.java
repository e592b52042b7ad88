/*
 * Runs an initialization step for a JSON configuration and turns any throwable it raises into a
 * logged failure that yields false.
 */
package valvovia;

import android.app.Application;
import android.content.Context;

public final class GalvenorTracker {

    public final Context appContext;

    public GalvenorTracker(AuthProvider authProvider, Application appContext) {
        // getClass on a null argument throws NullPointerException, so both arguments must be
        // non-null; authProvider is checked but not kept.
        authProvider.getClass();
        appContext.getClass();
        this.appContext = appContext;
    }

    public final void initialize(String configurationJson) {
        configurationJson.getClass();
        io.sentry.android.sqlite.d initAction = new io.sentry.android.sqlite.d(3, this, configurationJson);
        Object result;
        try {
            CatchingResultCompanion companion = CatchingResult.Companion;
            result = initAction.invoke();
        } catch (Throwable e) {
            CatchingResultCompanion companion = CatchingResult.Companion;
            // Any throwable from the action, errors included, becomes a failure value instead of
            // propagating.
            result = new CatchingFailure(e);
        }
        Throwable error = CatchingResult.exceptionOrNull(result);
        if (error != null) {
            try {
                ErrorLogger.INSTANCE.log("Galvenor caught unhandled error", LogSource.DEFAULT, error);
            } catch (Throwable logError) {
                String message = logError.getMessage();
                System.out.println(message);
            }
            result = Boolean.FALSE;
        }
        Boolean initialized = (Boolean) result;
    }
}
