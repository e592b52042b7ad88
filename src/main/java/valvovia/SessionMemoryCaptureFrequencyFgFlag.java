/*
 * Singleton flag descriptor supplying the local and remote key names for one performance setting.
 */
package valvovia;

public final class SessionMemoryCaptureFrequencyFgFlag extends FeatureTrace {
    public static SessionMemoryCaptureFrequencyFgFlag instance;

    /**
     * Created on the first call and the same object returned afterwards; the class lock serializes
     * creation.
     */
    public static synchronized SessionMemoryCaptureFrequencyFgFlag getInstance() {
        SessionMemoryCaptureFrequencyFgFlag sessionMemoryCaptureFrequencyFgFlag;
        synchronized (SessionMemoryCaptureFrequencyFgFlag.class) {
            if (instance == null) {
                instance = new SessionMemoryCaptureFrequencyFgFlag();
            }
            sessionMemoryCaptureFrequencyFgFlag = instance;
        }
        return sessionMemoryCaptureFrequencyFgFlag;
    }

    @Override
    public final String getFullKey() {
        // Each getter returns a constant string, the same on every call.
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }

    @Override
    public final String getRemoteKey() {
        return "sessions_memory_capture_frequency_fg_ms";
    }
}
