/*
 * Coroutine exception handler whose behaviour is fixed by the constructor used. Kind 0 handles
 * config-fetch failures for a SessionCoordinator by saving a fallback config. Kind 1 logs failures
 * through an ImageRequest2's logger.
 */
package valvovia;

import com.android.volley.VolleyError;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ConfigErrorHandler extends AbstractCoroutineContextElement implements CoroutineErrorHandler {
    public final int kind;
    public final Object target;

    public ConfigErrorHandler(ImageRequest2 imageRequest2) {
        super(CoroutineErrorHandlerKey.INSTANCE);
        this.kind = 1;
        this.target = imageRequest2;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                // Errors that are not VolleyError are logged and given the default in-app config,
                // and the failed flag is left untouched.
                boolean z = th instanceof VolleyError;
                SafeCallWrapper safeCallWrapper = AppGlobals.safeCall;
                SessionCoordinator sessionCoordinator = (SessionCoordinator) this.target;
                if (!z) {
                    ConfigStore2 configStore2 = ConfigStore2.INSTANCE;
                    // Reads DefaultValues.inAppConfig through safeCall, with "" as its fallback.
                    ConfigStore2.saveConfig((String) safeCallWrapper.runOrDefault("", DefaultValues.inAppConfig));
                    LoggerHolder.INSTANCE.error("Failed to get config", ReflectionHelper.INSTANCE.keyFor(SessionCoordinator.class), th);
                    return;
                }
                VolleyErrorData volleyErrorData = ((VolleyError) th).networkResponse;
                // With no network response the status is null, which takes the general failure
                // branch below.
                Integer valueOf = volleyErrorData != null ? volleyErrorData.statusCode : null;
                LogKey logKey = SessionCoordinator.sharedLimiter;
                // A 404 counts as an absent config: it is logged as info and an empty config is
                // stored.
                if (valueOf != null && valueOf.intValue() == 404) {
                    LoggerHolder.INSTANCE.getClass();
                    LoggerHolder.info("Config not found", logKey, th);
                    ConfigStore2 configStore22 = ConfigStore2.INSTANCE;
                    ConfigStore2.saveConfig("");
                } else {
                    // Only Volley errors other than 404 mark the event bus as failed before the
                    // default config is saved.
                    sessionCoordinator.eventBus.failed = true;
                    ConfigStore2 configStore23 = ConfigStore2.INSTANCE;
                    ConfigStore2.saveConfig((String) safeCallWrapper.runOrDefault("", DefaultValues.inAppConfig));
                    LoggerHolder.INSTANCE.error("Failed to get config", logKey, th);
                }
                return;
            default:
                Arrangement arrangement = ((ImageRequest2) this.target).logger;
                // Without a logger the exception is dropped silently.
                if (arrangement == null) {
                    return;
                }
                UiHelpers.logError(arrangement, "RealImageLoader", th);
                return;
        }
    }

    public ConfigErrorHandler(SessionCoordinator sessionCoordinator) {
        super(CoroutineErrorHandlerKey.INSTANCE);
        this.kind = 0;
        this.target = sessionCoordinator;
    }
}
