package valvovia;

/**
 * An action of the screen that tells a kids profile the content is unavailable, such as
 * {@link OnInitState}.
 */
public interface ContentInit {
}
