package valvovia;

/**
 * Flag whose device-cache key is the background event-count string.
 */
public final class BackgroundTraceCounter extends FeatureTrace
{

    public static BackgroundTraceCounter instance;

    @Override
    public final String getFullKey()
    {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }

}
