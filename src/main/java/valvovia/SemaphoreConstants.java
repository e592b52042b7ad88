package valvovia;

public abstract class SemaphoreConstants {
    /**
     * Defaults are 100 spin cycles and a segment size of 16 unless the named system properties
     * override them.
     */
    public static final int maxSpinCycles = ShowcaseUiKt.getIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final Marker7 permitState = new Marker7("PERMIT", 4, false);
    public static final Marker7 takenState = new Marker7("TAKEN", 4, false);
    public static final Marker7 brokenState = new Marker7("BROKEN", 4, false);
    public static final Marker7 cancelledState = new Marker7("CANCELLED", 4, false);
    public static final int segmentSize = ShowcaseUiKt.getIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
