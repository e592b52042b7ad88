/*
 * Two values, UserOpenedPaywall then Unknown, in ordinal order.
 */
package valvovia;

public enum PaywallSource2 {
    UserOpenedPaywall,
    Unknown;

    private PaywallSource2() {}
}
