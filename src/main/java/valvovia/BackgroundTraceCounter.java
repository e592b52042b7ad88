package valvovia;

/**
 * Trace whose name is fixed to the background event-count string.
 */
public final class BackgroundTraceCounter extends FeatureTrace
{

    public static BackgroundTraceCounter instance;

    @Override
    public final String getTraceName()
    {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }

}
