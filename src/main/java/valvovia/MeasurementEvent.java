package valvovia;

/**
 * A logged event: its name, parameters and origin, when it was logged, and its place in the
 * sequence of events.
 */
public final class MeasurementEvent {
    public final String name;
    public final EventBundle params;
    public final String origin;
    public final long timestamp;
    public final long sequenceId;

    public MeasurementEvent(String name, EventBundle params, String origin, long timestamp, long sequenceId) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
        this.sequenceId = sequenceId;
    }
}
