package valvovia;

/**
 * A style change in a caption line (CueBuilder): from position on, the style (0 to 6 a colour,
 * 7 italic, 8 unchanged) and whether the text is underlined.
 */
public final class CueStyle {
    public final int style;
    public final boolean underline;
    public int position;

    public CueStyle(int style, boolean underline, int position) {
        this.style = style;
        this.underline = underline;
        this.position = position;
    }
}
