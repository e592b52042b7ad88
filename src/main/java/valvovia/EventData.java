/*
 * Converts measurement events to and from a form that holds a plain Bundle. fromBundle reads a
 * MeasurementEvent, and toEvent builds one back.
 */
package valvovia;

import android.os.Bundle;

/**
 * Holds a MeasurementEvent's fields with its params stored as a Bundle, for use where a Bundle is
 * needed.
 */
public final class EventData {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;
    public final long sequenceId;

    /**
     * The argument order differs from MeasurementEvent's: timestamp, sequenceId, params, name, origin.
     */
    public EventData(long j, long j2, Bundle bundle, String str, String str2) {
        this.name = str;
        this.origin = str2;
        this.params = bundle;
        this.timestamp = j;
        this.sequenceId = j2;
    }

    public static EventData fromBundle(MeasurementEvent measurementEvent) {
        String str2 = measurementEvent.name;
        String str = measurementEvent.origin;
        // The event's params object is turned into a Bundle here, so the new EventData holds a
        // Bundle rather than the event's own params type.
        Bundle bundle = measurementEvent.params.toBundle();
        return new EventData(measurementEvent.timestamp, measurementEvent.sequenceId, bundle, str2, str);
    }

    public final MeasurementEvent toEvent() {
        // The Bundle is copied with new Bundle before wrapping, so the returned event does not
        // share this instance's Bundle object. The copy is shallow.
        return new MeasurementEvent(this.name, new EventBundle(new Bundle(this.params)), this.origin, this.timestamp, this.sequenceId);
    }

    @Override
    public final String toString() {
        String bundle = this.params.toString();
        String str = this.origin;
        int length = String.valueOf(str).length();
        String str2 = this.name;
        int length1 = String.valueOf(str2).length();
        int length2 = bundle.length();
        // 13 is the length of "origin=" plus ",name=", and 8 is the length of ",params=".
        // String.valueOf turns a null origin or name into "null", so that length is counted too.
        StringBuilder sb = new StringBuilder(length + 13 + length1 + 8 + length2);
        StringBuilderUtils.appendPairs(sb, "origin=", str, ",name=", str2);
        return sb.append(",params=").append(bundle).toString();
    }
}
