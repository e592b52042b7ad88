/*
 * Three font slant styles: Normal, Italic and Oblique.
 */
package valvovia;

public enum FontStyle {
    Normal,
    Italic,
    Oblique;

    FontStyle() {
    }
}
