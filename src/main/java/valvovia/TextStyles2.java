/*
 * Builds the app's Compose text styles from one static base style. The base uses a font family of
 * two resource fonts, bold and regular, with color COLOR_B. Each style method copies it, setting a
 * font size, a line height, a weight and, for some styles, letter spacing or color. Every size
 * goes through scaledTextSize or scaledSp, which divide by the current LocalDensity font scale, so
 * text keeps the same on-screen size whatever font scale the user picks. The ColorPalette argument
 * is only null-checked through getClass.
 */
package valvovia;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.Composer;
import com.belroro.R;

import java.util.Arrays;
import java.util.Objects;

public abstract class TextStyles2 {
    public static final TextStyle2 baseStyle;

    static {
        ResourceFont circeBold = BaseStateHolder.createFont(R.font.circe_bold, FontWeight.BOLD);
        ResourceFont circeRegular = BaseStateHolder.createFont(R.font.circe_regular, FontWeight.REGULAR);
        FontFamilyImpl fontFamilyImpl = new FontFamilyImpl(Objects.requireNonNull(Arrays.asList(circeBold, circeRegular)));
        TextDecorationRef textDecorationRef = new TextDecorationRef(TextDecorations.NONE, 0, 0);
        TextDrawStyle textDrawStyle = new TextDrawStyle();
        long color = ColorTokens.COLOR_B;
        // Only color, font family, draw style and decoration are supplied here. The size, weight
        // and spacing arguments are 0 or null, and the style methods below set them through copy.
        baseStyle = new TextStyle2(color, 0L, null, fontFamilyImpl, 0L, 0, 0L, textDrawStyle, textDecorationRef, 15204318);
    }

    public static final TextStyle2 bodyStyle(ColorPalette colorPalette, Composer composer) {
        colorPalette.getClass();
        long fontSize = scaledTextSize(16, composer);
        long lineHeight = scaledTextSize(20, composer);
        FontWeight fontWeight = FontWeight.REGULAR;
        // The final argument is 16646137 in every style that sets only size, weight and line
        // height. Styles that also set letter spacing or color pass a different value.
        return TextStyle2.copy(baseStyle, 0L, fontSize, fontWeight, null, 0L, 0, lineHeight, null, null, 16646137);
    }

    public static final TextStyle2 boldBodyStyle(ColorPalette colorPalette, Composer composer) {
        colorPalette.getClass();
        long fontSize = scaledTextSize(16, composer);
        long lineHeight = scaledTextSize(20, composer);
        FontWeight fontWeight = FontWeight.BOLD;
        return TextStyle2.copy(baseStyle, 0L, fontSize, fontWeight, null, 0L, 0, lineHeight, null, null, 16646137);
    }

    public static final TextStyle2 captionSmallStyle(ColorPalette colorPalette, Composer composer) {
        colorPalette.getClass();
        long fontSize = scaledTextSize(10, composer);
        long lineHeight = scaledTextSize(12, composer);
        FontWeight fontWeight = FontWeight.REGULAR;
        return TextStyle2.copy(baseStyle, 0L, fontSize, fontWeight, null, 0L, 0, lineHeight, null, null, 16646137);
    }

    public static final TextStyle2 captionStyle(ColorPalette colorPalette, Composer composer) {
        colorPalette.getClass();
        long fontSize = scaledTextSize(14, composer);
        long lineHeight = scaledTextSize(20, composer);
        FontWeight fontWeight = FontWeight.REGULAR;
        return TextStyle2.copy(baseStyle, 0L, fontSize, fontWeight, null, 0L, 0, lineHeight, null, null, 16646137);
    }

    public static final TextStyle2 headlineStyle(ColorPalette colorPalette, Composer composer) {
        colorPalette.getClass();
        long fontSize = scaledTextSize(32, composer);
        long lineHeight = scaledTextSize(36, composer);
        long letterSpacing = scaledSp(0.6d, composer);
        FontWeight fontWeight = FontWeight.REGULAR;
        // The largest style, with size 32, line height 36 and letter spacing 0.6. titleLargeStyle
        // and titleMediumStyle follow the same shape with 28/32/0.4 and 24/28/0.2.
        return TextStyle2.copy(baseStyle, 0L, fontSize, fontWeight, null, letterSpacing, 0, lineHeight, null, null, 16646009);
    }

    public static final long scaledSp(double value, Composer composer) {
        // Divides a fractional sp value by the font scale, e.g. 0.4 at font scale 2.0 becomes 0.2,
        // and the scale of 2.0 then brings it back to 0.4 on screen.
        return ComposeSupportKt.packedSp(value / ((Density) composer.consume(CompositionLocals.LocalDensity)).getFontScale());
    }

    public static final long scaledTextSize(int size, Composer composer) {
        // The int size is divided by the float font scale, so the result can be fractional. E.g.
        // 20 at scale 1.25 becomes 16.0, and 16.0 × 1.25 brings it back to 20 on screen.
        return ComposeSupportKt.textUnit(size / ((Density) composer.consume(CompositionLocals.LocalDensity)).getFontScale(), 4294967296L);
    }

    public static final TextStyle2 subtitleStyle(ColorPalette colorPalette, Composer composer) {
        colorPalette.getClass();
        long fontSize = scaledTextSize(20, composer);
        long lineHeight = scaledTextSize(24, composer);
        FontWeight fontWeight = FontWeight.REGULAR;
        return TextStyle2.copy(baseStyle, 0L, fontSize, fontWeight, null, 0L, 0, lineHeight, null, null, 16646137);
    }

    public static final TextStyle2 secondaryStyle(ColorPalette colorPalette, Composer composer) {
        colorPalette.getClass();
        long fontSize = scaledTextSize(12, composer);
        long lineHeight = scaledTextSize(18, composer);
        long letterSpacing = scaledSp(0.4d, composer);
        long color = ColorTokens.COLOR_C;
        FontWeight fontWeight = FontWeight.REGULAR;
        // secondaryStyle is the only style that passes a color, COLOR_C, in place of 0L.
        return TextStyle2.copy(baseStyle, color, fontSize, fontWeight, null, letterSpacing, 0, lineHeight, null, null, 16646008);
    }

    public static final TextStyle2 smallStyle(ColorPalette colorPalette, Composer composer) {
        colorPalette.getClass();
        long fontSize = scaledTextSize(12, composer);
        long lineHeight = scaledTextSize(16, composer);
        FontWeight fontWeight = FontWeight.REGULAR;
        // smallStyle shares the 12 size of secondaryStyle but uses a 16 line height, no letter
        // spacing and no color of its own.
        return TextStyle2.copy(baseStyle, 0L, fontSize, fontWeight, null, 0L, 0, lineHeight, null, null, 16646137);
    }

    public static final TextStyle2 titleLargeStyle(ColorPalette colorPalette, Composer composer) {
        colorPalette.getClass();
        long fontSize = scaledTextSize(28, composer);
        long lineHeight = scaledTextSize(32, composer);
        long letterSpacing = scaledSp(0.4d, composer);
        FontWeight fontWeight = FontWeight.REGULAR;
        return TextStyle2.copy(baseStyle, 0L, fontSize, fontWeight, null, letterSpacing, 0, lineHeight, null, null, 16646009);
    }

    public static final TextStyle2 titleMediumStyle(ColorPalette colorPalette, Composer composer) {
        colorPalette.getClass();
        long fontSize = scaledTextSize(24, composer);
        long lineHeight = scaledTextSize(28, composer);
        long letterSpacing = scaledSp(0.2d, composer);
        FontWeight fontWeight = FontWeight.REGULAR;
        return TextStyle2.copy(baseStyle, 0L, fontSize, fontWeight, null, letterSpacing, 0, lineHeight, null, null, 16646009);
    }
}
