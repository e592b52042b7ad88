package valvovia;

/**
 * An action on a trailer of the full-screen trailers screen, such as
 * {@link TrailerFavoriteClickEvent}.
 */
public interface TrailerEvent {
}
