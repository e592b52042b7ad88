/*
 * Three sign-in choices, with UNKNOWN covering neither sign-in nor sign-up.
 */
package valvovia;

public enum SignInMode {
    SIGN_IN,
    SIGN_UP,
    UNKNOWN
}
