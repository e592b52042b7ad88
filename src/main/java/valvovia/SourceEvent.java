package valvovia;

/**
 * An event about the content being played, such as {@link SourceHolder2}, which names its
 * {@link ContentSource}.
 */
public abstract class SourceEvent {
}
