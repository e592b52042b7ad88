package valvovia;

/**
 * An action of the full-screen trailers screen, such as {@link LogoClickEvent}.
 */
public interface TrailerScreenEvent {
}
