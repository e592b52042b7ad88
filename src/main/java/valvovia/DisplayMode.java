/*
 * Declares two display modes, Label and Fullscreen, with ordinals 0 and 1.
 */
package valvovia;

public enum DisplayMode {
    Label,
    Fullscreen
}
