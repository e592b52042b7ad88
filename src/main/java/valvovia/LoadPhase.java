/*
 * Three loading phases, declared in the order Initial, Main, Final, which is also their ordinal
 * order.
 */
package valvovia;

public enum LoadPhase {
    Initial,
    Main,
    Final;

    LoadPhase() {
    }
}
