/*
 * Turns a request into an analytics event. The request payload and the configured tags go to the
 * feature's analyzer, and the resulting event name and parameters are reported to a tracker for
 * the application. It always returns the string "{}".
 */
package valvovia;

import android.app.Application;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class TrackEventFunction extends FunctionReference2 implements Function1 {
    public TrackEventFunction(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke(Object obj) {
        RequestMessage request = (RequestMessage) obj;

        // These getClass calls serve as null checks: a null request, analyzer or application
        // throws NullPointerException before any tracking.
        request.getClass();
        MotionFeature feature = (MotionFeature) this.receiver;
        Analyzer analyzer = (Analyzer) feature.analyzerDelegate.getValue();

        Application application = feature.getApplication();
        String requestPayload = request.getRequestPayload();
        Map tags = feature.configuration.getTags();

        analyzer.getClass();
        application.getClass();

        Pair analyzeAdjustAnalyticsEvent = analyzer.analyze(requestPayload, tags);

        // The pair's first component is the event name and its second the parameters.
        String eventName = (String) analyzeAdjustAnalyticsEvent.b;
        String eventParams = (String) analyzeAdjustAnalyticsEvent.c;

        GalvenorTracker2 galvenorTracker2 = GalvenorTracker2.instance;

        galvenorTracker2.trackEvent(application, eventName, eventParams);

        return "{}";
    }
}
