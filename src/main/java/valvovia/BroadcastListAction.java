package valvovia;

/**
 * An action raised by a channel's broadcast list, such as {@link BroadcastClick}.
 */
public interface BroadcastListAction {
}
