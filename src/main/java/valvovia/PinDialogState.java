/*
 * The states of a PIN dialog flow, including an UNKNOWN fallback.
 */
package valvovia;

public enum PinDialogState {
    SHOW_PIN_PAD,
    SHOW_CONGRATS,
    SHOW_RECOVER,
    SHOW_RECOVER_ERROR,
    UNKNOWN
}
