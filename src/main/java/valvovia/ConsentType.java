/*
 * Lists consent and legitimate-interest bases, each with a flexible variant.
 */
package valvovia;

public enum ConsentType {
    CONSENT,
    LEGITIMATE_INTEREST,
    FLEXIBLE_CONSENT,
    FLEXIBLE_LEGITIMATE_INTEREST
}
