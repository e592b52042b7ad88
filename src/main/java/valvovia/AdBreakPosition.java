/*
 * Lists three ad break positions: PREROLL, MIDROLL and PAUSEROLL.
 */
package valvovia;

public enum AdBreakPosition {
    PREROLL,
    MIDROLL,
    PAUSEROLL
}
