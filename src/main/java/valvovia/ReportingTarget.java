/*
 * Three reporting destinations as plain enum constants, with no extra state.
 */
package valvovia;

public enum ReportingTarget {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI;

    ReportingTarget() {
    }
}
