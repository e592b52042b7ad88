package valvovia;

/**
 * An action of the sign-in screen's legal consent, such as {@link LegalCheckChangeEvent}.
 */
public interface LegalCheckEvent {
}
