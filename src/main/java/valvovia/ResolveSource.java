package valvovia;

/** The source that a TimestampResolver reads from. */
public interface ResolveSource {
}
