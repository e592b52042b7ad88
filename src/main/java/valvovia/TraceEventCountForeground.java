package valvovia;

/**
 * Supplies only the trace name; all other behavior comes from FeatureTrace.
 */
public final class TraceEventCountForeground extends FeatureTrace {
    public static TraceEventCountForeground instance;

    @Override
    public final String getTraceName() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }
}
