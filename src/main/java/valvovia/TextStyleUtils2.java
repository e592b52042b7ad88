/*
 * Holds unspecified defaults for text styles and a helper that overrides chosen fields of a
 * ResolvedTextStyle.
 */
package valvovia;

public abstract class TextStyleUtils2 {
    public static final int unspecifiedInt = 0;
    /**
     * Set from TextUnit.Unspecified in the static block.
     */
    public static final long unspecifiedSize;

    static {
        TextUnitType[] textUnitTypeArr = TextUnit.types;
        unspecifiedSize = TextUnit.Unspecified;
    }

    /**
     * A size counts as unset when its bits under mask 0xff00000000L are all zero. Sizes are
     * compared with TextUnit.equalsImpl.
     */
    public static final ResolvedTextStyle copy(ResolvedTextStyle resolvedTextStyle, int i, int i2, long j, FontFamilyRef fontFamilyRef, FontWeightRef fontWeightRef, TextDecorationRef textDecorationRef, int i3, int i4, TextIndentRef textIndentRef) {
        FontFamilyRef fontFamilyRef2 = fontFamilyRef;
        FontWeightRef fontWeightRef2 = fontWeightRef;
        TextDecorationRef textDecorationRef2 = textDecorationRef;
        TextIndentRef textIndentRef2 = textIndentRef;
        // Zero values and nulls mean "keep the style's own value"; an unchanged style is returned as is
        if (i == 0 || i == resolvedTextStyle.id) {
            TextUnitType[] textUnitTypeArr = TextUnit.types;
            if (((j & 0xff00000000L) == 0 || TextUnit.equalsImpl(j, resolvedTextStyle.size))
                    && (fontFamilyRef == null || fontFamilyRef.equals(resolvedTextStyle.fontFamily))
                    && (i2 == 0 || i2 == resolvedTextStyle.kind)
                    && (fontWeightRef == null || fontWeightRef.equals(resolvedTextStyle.fontWeight))
                    && (textDecorationRef == null || textDecorationRef.equals(resolvedTextStyle.decoration))
                    && (i3 == 0 || i3 == resolvedTextStyle.align)
                    && (i4 == 0 || i4 == resolvedTextStyle.direction)
                    && (textIndentRef == null || textIndentRef.equals(resolvedTextStyle.indent))) {
                return resolvedTextStyle;
            }
        }
        TextUnitType[] textUnitTypeArr2 = TextUnit.types;
        // Each field falls back to the style's own value. For example, a style with kind 1 and
        // align 3, copied with i2 = 2 and i3 = 0, gets kind 2 and keeps align 3.
        long j4 = (j & 0xff00000000L) == 0 ? resolvedTextStyle.size : j;
        FontFamilyRef fontFamilyRef3 = fontFamilyRef == null ? resolvedTextStyle.fontFamily : fontFamilyRef2;
        int i5 = i == 0 ? resolvedTextStyle.id : i;
        int i6 = i2 == 0 ? resolvedTextStyle.kind : i2;
        FontWeightRef fontWeightRef3 = resolvedTextStyle.fontWeight;
        // A null weight argument yields the style's own weight, matching the other null fallbacks.
        FontWeightRef fontWeightRef4 = fontWeightRef3 != null && fontWeightRef == null ? fontWeightRef3 : fontWeightRef2;
        TextDecorationRef textDecorationRef3 = textDecorationRef == null ? resolvedTextStyle.decoration : textDecorationRef2;
        int i7 = i3 == 0 ? resolvedTextStyle.align : i3;
        int i8 = i4 == 0 ? resolvedTextStyle.direction : i4;
        TextIndentRef textIndentRef3 = textIndentRef == null ? resolvedTextStyle.indent : textIndentRef2;
        return new ResolvedTextStyle(i5, i6, j4, fontFamilyRef3, fontWeightRef4, textDecorationRef3, i7, i8, textIndentRef3);
    }
}
