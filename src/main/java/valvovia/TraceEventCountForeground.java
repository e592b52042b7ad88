package valvovia;

/**
 * Supplies only the device-cache key; the other keys stay FeatureTrace's null.
 */
public final class TraceEventCountForeground extends FeatureTrace {
    public static TraceEventCountForeground instance;

    @Override
    public final String getFullKey() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }
}
