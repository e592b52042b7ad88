/*
 * Four sign-in methods; declaration order fixes each constant's ordinal.
 */
package valvovia;

public enum SignInType {
    EMAIL,
    PHONE,
    YA,
    GOOGLE;

    SignInType() {
    }
}
