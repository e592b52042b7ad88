package valvovia;

/**
 * An action on a result line of the search screen, such as {@link OnMoreClick}.
 */
public interface ShowcaseLineAction {
}
