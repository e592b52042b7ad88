/*
 * Lists four scheduling states: ignored, scheduled, deferred and imminent.
 */
package valvovia;

public enum ScheduleState {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT;
}
