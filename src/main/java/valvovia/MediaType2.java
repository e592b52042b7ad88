/*
 * Eleven lowercase media type names; ordinals follow declaration order.
 */
package valvovia;

public enum MediaType2 {
    all,
    aural,
    braille,
    embossed,
    handheld,
    print,
    projection,
    screen,
    speech,
    tty,
    tv
}
