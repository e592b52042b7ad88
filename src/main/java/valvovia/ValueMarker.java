package valvovia;

/** Marks the value holders and transformers; it has no members. */
public interface ValueMarker {
}
