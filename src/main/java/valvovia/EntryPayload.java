package valvovia;

/** The payload of a cache or sort-key entry. */
public interface EntryPayload {
}
