package valvovia;

/**
 * One event id from EventIdFactory: its place in the chain (0 for a root), when it was made, its
 * own id, and the id of the chain's first event.
 */
public final class EventId2 {
    public final int sequence;
    public final long timestamp;
    public final String eventId;
    public final String rootId;

    public EventId2(int sequence, long timestamp, String eventId, String rootId) {
        this.sequence = sequence;
        this.timestamp = timestamp;
        this.eventId = eventId;
        this.rootId = rootId;
    }

    @Override
    public String toString() {
        return "EventId2(sequence=" + sequence + ", timestamp=" + timestamp + ", eventId=" + eventId
                + ", rootId=" + rootId + ")";
    }
}
