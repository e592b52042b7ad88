package valvovia;

import cloud.galvenor.mobile_sdk.inapp.domain.models.CustomerSegmentationError;
import cloud.galvenor.mobile_sdk.inapp.domain.models.GeoError;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Adapts Volley callbacks to resume one waiting continuation. kind picks how errors are wrapped
 * and which response type is expected.
 */
public final class VolleyCallbackAdapter implements Response.ErrorListener, Response.Listener {
    public final ContinuationWaiter continuation;
    public final int kind;

    public VolleyCallbackAdapter(ContinuationWaiter continuationWaiter, int i) {
        this.kind = i;
        this.continuation = continuationWaiter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        int i = this.kind;
        ContinuationWaiter continuationWaiter = this.continuation;
        // Kind 0 wraps the error as a segmentation error and kind 1 as a geo error. All other
        // kinds resume with the raw VolleyError. A null error throws NullPointerException here,
        // and the continuation is not resumed.
        switch (i) {
            case 0:
                ResultCompanion resultCompanion = CatchingResult.Companion;
                continuationWaiter.resumeWith(new Failure(new CustomerSegmentationError(Objects.requireNonNull(volleyError))));
                return;
            case 1:
                ResultCompanion resultCompanion2 = CatchingResult.Companion;
                continuationWaiter.resumeWith(new Failure(new GeoError(Objects.requireNonNull(volleyError))));
                return;
            default:
                ResultCompanion resultCompanion3 = CatchingResult.Companion;
                volleyError.getClass();
                continuationWaiter.resumeWith(new Failure(volleyError));
                return;
            case 3:
                ResultCompanion resultCompanion4 = CatchingResult.Companion;
                volleyError.getClass();
                continuationWaiter.resumeWith(new Failure(volleyError));
                return;
        }
    }

    @Override
    public void onResponse(Object obj) {
        // Kind 2 expects a JSONObject and resumes with its string form. Every other kind expects a
        // String, so any other payload type throws ClassCastException.
        switch (this.kind) {
            case 2:
                JSONObject jsonObject = (JSONObject) obj;
                ResultCompanion resultCompanion = CatchingResult.Companion;
                this.continuation.resumeWith(jsonObject.toString());
                break;
            default:
                String response = (String) obj;
                ResultCompanion resultCompanion2 = CatchingResult.Companion;
                this.continuation.resumeWith(response);
                break;
        }
    }
}
