/*
 * Five text decoration styles, in ordinal order from None to Blink.
 */
package valvovia;

public enum TextDecoration {
    None,
    Underline,
    Overline,
    LineThrough,
    Blink;

    TextDecoration() {
    }
}
