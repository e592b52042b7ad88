package valvovia;

/**
 * The content a source event names, such as {@link ValvoroTvContent} (a channel by its id).
 */
public interface ContentSource {
}
