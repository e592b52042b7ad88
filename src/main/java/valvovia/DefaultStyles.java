/*
 * Holds two shared defaults built once at class load: a text style with decoration set to NONE and
 * a settings key. A helper substitutes the default font family only when a style has none.
 */
package valvovia;

public abstract class DefaultStyles {
    public static final TextStyle2 DEFAULT_STYLE;
    public static final SettingsLocalKey SETTINGS_KEY;

    static {
        TextDecorationRef textDecorationRef = new TextDecorationRef(TextDecorationLine.NONE, 0, 0);
        DEFAULT_STYLE = TextStyle2.copy(TextStyle2.DEFAULT, 0L, 0L, null, null, 0L, 0, 0L, BrushHolder.EMPTY, textDecorationRef, 15204351);
        SerializerProvider2 serializerProvider2 = new SerializerProvider2(15);
        SETTINGS_KEY = new SettingsLocalKey(1, serializerProvider2);
    }

    public static final TextStyle2 ensureFontFamily(TextStyle2 textStyle2) {
        // A style that already names a font family comes back as the same object, with no copy
        // made.
        return textStyle2.spanStyle.fontFamily != null ? textStyle2 : TextStyle2.copy(textStyle2, 0L, 0L, null, FontFamilyRef.DEFAULT, 0L, 0, 0L, null, null, 16777183);
    }
}
