/*
 * Routes three unrelated callbacks through one object whose single target field is cast to a
 * different type in each: a ServiceHolder for task completion, a MeasurementCore for the deferred
 * deep link response, and a BitmapSink for a loaded image. An instance's target must match the
 * callback it is used for, or the cast throws ClassCastException. The deep link path checks status
 * and error, sets the consent flag, parses the JSON body and logs a _cmp event built from its
 * fields.
 */
package valvovia;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeferredDeepLinkCallback implements ResponseListener, BitmapListener, OnCompleteListener {
    /**
     * Shared by all three callbacks; each casts it to the type it expects.
     */
    public final Object target;

    @Override
    public void onComplete(Task task) {
        ServiceHolder serviceHolder = (ServiceHolder) this.target;
        CastSession castSession = (CastSession) serviceHolder.session;
        castSession.reportTask("joinApplication", task);
    }

    @Override
    public void onDeepLinkResponse(int statusCode, Throwable exception, byte[] bytes) {
        AnalyticsLogger analyticsLogger;
        MeasurementCore measurementCore = (MeasurementCore) this.target;
        analyticsLogger = measurementCore.analytics;
        FeatureFlags flags = measurementCore.flags;
        ConfigHolder3 config = measurementCore.config;
        // Status 200, 204 and 304 go on to parsing; any other code is logged and ends the call,
        // e.g. a 500 logs the failure and never reaches the consent update.
        if (statusCode != 200 && statusCode != 204) {
            if (statusCode != 304) {
                MeasurementCore.ensureReady(config);
                config.errorLog.logWithTwoArgs("Network Request for Deferred Deep Link failed. response, exception", statusCode, exception);
                return;
            }
            statusCode = 304;
        }
        // Even an accepted status is rejected when the request also reported an exception.
        if (exception != null) {
            MeasurementCore.ensureReady(config);
            config.errorLog.logWithTwoArgs("Network Request for Deferred Deep Link failed. response, exception", statusCode, exception);
            return;
        }
        DeepLinkState deepLinkState = measurementCore.deepLinkState;
        MeasurementCore.ensureState(deepLinkState);
        // Set before the body is inspected, so it holds even when the body turns out empty or
        // unparsable.
        deepLinkState.consent.set(true);
        if (bytes != null && bytes.length != 0) {
            try {
                JSONObject json = new JSONObject(new String(bytes));
                String deepLink = json.optString("deeplink", "");
                // A missing or empty deeplink key ends processing with an info message and no
                // event.
                if (TextUtils.isEmpty(deepLink)) {
                    MeasurementCore.ensureReady(config);
                    config.infoLog.logMessage("Deferred Deep Link is empty.");
                    return;
                }
                String gclid = json.optString("gclid", "");
                String gbraid = json.optString("gbraid", "");
                String gadSource = json.optString("gad_source", "");
                // A missing timestamp defaults to 0.0 and is stored as given with the link.
                double timestamp = json.optDouble("timestamp", 0.0d);
                Bundle bundle = new Bundle();
                ParameterUtils parameterUtils = measurementCore.params;
                MeasurementCore.ensureState(parameterUtils);
                // An invalid link is never stored; an event is logged for it only when the flag is
                // enabled and the app id is eligible, and then without gclid or gbraid.
                if (!parameterUtils.isValidDeepLink(deepLink)) {
                    MeasurementCore.ensureReady(config);
                    config.errorLog.logWithThreeArgs("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                    FlagWarmer.warmUp();
                    if (flags.isEnabled(null, FlagKeys.DEEP_LINK_FLAG) && ParameterUtils.isEligibleApp(measurementCore.getAppInfo().getAppId())) {
                        parameterUtils.addUriParams(bundle, Uri.parse(deepLink), false);
                        bundle.putString("_cis", "ddp");
                        analyticsLogger.logEvent("auto", "_cmp", bundle);
                        return;
                    }
                    return;
                }
                if (!TextUtils.isEmpty(gbraid)) {
                    bundle.putString("gbraid", gbraid);
                }
                if (!TextUtils.isEmpty(gadSource)) {
                    bundle.putString("gad_source", gadSource);
                }
                // gclid is always put, possibly as an empty string, while gbraid and gad_source
                // are added only when non-empty.
                bundle.putString("gclid", gclid);
                bundle.putString("_cis", "ddp");
                FlagWarmer.warmUp();
                if (flags.isEnabled(null, FlagKeys.DEEP_LINK_FLAG) && ParameterUtils.isEligibleApp(measurementCore.getAppInfo().getAppId())) {
                    // Uri parameters are merged behind the same flag and app check used for
                    // invalid links, here with true.
                    parameterUtils.addUriParams(bundle, Uri.parse(deepLink), true);
                }
                analyticsLogger.logEvent("auto", "_cmp", bundle);
                parameterUtils.storeDeepLink(deepLink, timestamp);
                return;
            } catch (JSONException e) {
                MeasurementCore.ensureReady(config);
                config.warnLog.logWithArg(e, "Failed to parse the Deferred Deep Link response. exception");
                return;
            }
        }
        MeasurementCore.ensureReady(config);
        config.infoLog.logMessage("Deferred Deep Link response empty.");
    }

    @Override
    public void onBitmapLoaded(Bitmap image) {
        BitmapSink bitmapSink = (BitmapSink) this.target;
        bitmapSink.setBitmap(image, 3);
    }

    public DeferredDeepLinkCallback(Object target) {
        this.target = target;
    }
}
