/*
 * Builds chained event identifiers. Each new id is a fresh random UUID, the root id is carried
 * over from the previous id, the sequence counts up from 0, and the timestamp comes from
 * timeProvider.
 */
package valvovia;

import java.util.Locale;
import java.util.UUID;

public final class EventIdFactory {

    public final TimeProvider timeProvider;

    public final UuidSource sessionIdProvider;

    public EventIdFactory(TimeProvider timeProvider, UuidSource sessionIdProvider) {
        timeProvider.getClass();
        sessionIdProvider.getClass();
        this.timeProvider = timeProvider;
        this.sessionIdProvider = sessionIdProvider;
    }

    public final EventId2 generateEventId(EventId2 previousEventId) {
        this.sessionIdProvider.getClass();
        UUID uuid = UUID.randomUUID();
        uuid.getClass();

        String sessionId = uuid.toString();
        sessionId.getClass();

        // Removing hyphens and lowercasing a random UUID yields 32 lowercase hexadecimal
        // characters.
        String eventId =
                kotlin.text.StringsKt.replace(sessionId, "-", "", false).
                        toLowerCase(Locale.ROOT);
        eventId.getClass();

        String rootId = eventId;
        // The first id of a chain, or one whose predecessor has no rootId, becomes its own root.
        if (previousEventId != null) {
            String intermediate = previousEventId.rootId;
            if (intermediate != null) {
                rootId = intermediate;
            }
        }

        int sequensNumber = 0;
        // A predecessor with sequence 4 gives 5; with no predecessor the sequence is 0.
        if (previousEventId != null) {
            sequensNumber = previousEventId.sequence + 1;
        }

        this.timeProvider.getClass();
        return new EventId2(sequensNumber, this.timeProvider.currentTimeMillis(), eventId, rootId);
    }
}
