/*
 * The two halves of a twelve-hour clock, with AM ordered before PM.
 */
package valvovia;

public enum Meridiem {
    AM,
    PM;

    private Meridiem() {
    }
}
