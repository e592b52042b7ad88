/*
 * Adapts Volley's response and error callbacks to a coroutine Continuation, so a request can be
 * awaited. kind decides how errors are wrapped: 0 wraps them in CustomerSegmentationError, 1 in
 * GeoError, and any other kind passes the VolleyError itself as the failure. On success, kind 2
 * expects a JSONObject and resumes with its string form, while every other kind expects a String.
 * Each callback resumes the continuation once.
 */
package valvovia;

import cloud.galvenor.mobile_sdk.inapp.domain.models.CustomerSegmentationError;
import cloud.galvenor.mobile_sdk.inapp.domain.models.GeoError;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public final class VolleyCallbackAdapter implements Response.ErrorListener, Response.Listener {
    public final Continuation continuation;
    public final int kind;

    public VolleyCallbackAdapter(Continuation continuationWaiter, int i) {
        this.kind = i;
        this.continuation = continuationWaiter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        int i = this.kind;
        Continuation continuationWaiter = this.continuation;
        switch (i) {
            case 0:
                Result.Companion resultCompanion = Result.Companion;
                // requireNonNull throws on a null error before anything is resumed, so the
                // continuation is resumed only when an error object is present.
                continuationWaiter.resumeWith(ResultUtils.createFailure(new CustomerSegmentationError(Objects.requireNonNull(volleyError))));
                return;
            case 1:
                Result.Companion resultCompanion2 = Result.Companion;
                continuationWaiter.resumeWith(ResultUtils.createFailure(new GeoError(Objects.requireNonNull(volleyError))));
                return;
            // The default branch covers kind 2 and any value above 3; it behaves the same as case
            // 3.
            default:
                Result.Companion resultCompanion3 = Result.Companion;
                volleyError.getClass();
                continuationWaiter.resumeWith(ResultUtils.createFailure(volleyError));
                return;
            case 3:
                Result.Companion resultCompanion4 = Result.Companion;
                volleyError.getClass();
                continuationWaiter.resumeWith(ResultUtils.createFailure(volleyError));
                return;
        }
    }

    @Override
    public void onResponse(Object obj) {
        switch (this.kind) {
            case 2:
                JSONObject jsonObject = (JSONObject) obj;
                Result.Companion resultCompanion = Result.Companion;
                // Passing the plain string to resumeWith resumes the continuation successfully
                // with that value, because kotlin.Result is an inline class over its value.
                this.continuation.resumeWith(jsonObject.toString());
                break;
            default:
                // Any kind other than 2 must receive a String response, or this cast throws
                // ClassCastException.
                String response = (String) obj;
                Result.Companion resultCompanion2 = Result.Companion;
                this.continuation.resumeWith(response);
                break;
        }
    }
}
