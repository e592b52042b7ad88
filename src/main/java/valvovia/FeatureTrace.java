package valvovia;

/**
 * Base of the performance-monitoring configuration flags. Each flag names the keys it is read
 * under: the device-cache key, the remote-config key and the manifest metadata key. A key that a
 * flag does not override is null, and the flag is not read from that source.
 */
public abstract class FeatureTrace {

    /** Key of the value cached on the device, e.g. "com.google.firebase.perf.TraceEventCountForeground". */
    public String getFullKey() {
        return null;
    }

    /** Key of the value in the remote configuration. */
    public String getRemoteKey() {
        return null;
    }

    /** Key of the value in the application's manifest metadata. */
    public String getFlagName() {
        return null;
    }
}
