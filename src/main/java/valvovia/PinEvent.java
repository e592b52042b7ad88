package valvovia;

/**
 * An event of the parental PIN screen, such as {@link PinCodeEntryFinished} (the entered PIN).
 */
public interface PinEvent {
}
