package valvovia;

/**
 * A state of the live-TV player's source, such as {@link SourceHolder4}, which holds the
 * {@code SourceInfo} it plays.
 */
public abstract class SourceState {
}
