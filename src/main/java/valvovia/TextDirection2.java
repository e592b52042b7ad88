/*
 * Enum with two constants, Ltr and Rtl, that carries no fields.
 */
package valvovia;

public enum TextDirection2 {
    Ltr,
    Rtl;

    TextDirection2() {
    }
}
