/*
 * Merges override text-style values into an existing span style and interpolates text units.
 * mergeSpanStyle compares each override with the style, treating null, 16L colors and text units
 * with zero type bits as not given. It returns the same style when nothing would change. Otherwise
 * mergeRemaining builds a new style: it resolves the foreground brush first, then takes each given
 * value over the existing one. lerpTextUnit interpolates two text units of the same type and
 * otherwise picks one of them through lerpDiscrete.
 */
package valvovia

import androidx.compose.foundation.background


// A color of 16L counts as unspecified; the 0xff00000000L bits of a text unit hold its type.
val DefaultFontSize = TextUnitFactory.of(14)
val ZeroSize = TextUnitFactory.of(0)
val DefaultColor = ColorConstants.DEFAULT
/**
 * Falls back to the empty brush when the default text color is the unspecified value 16L.
 */
val DefaultBrushValue: ForegroundPaint =
    if (ColorConstants.TEXT_DEFAULT != 16L) SolidColorBrush(ColorConstants.TEXT_DEFAULT) else EmptyBrush.INSTANCE

/**
 * Returns spanStyle itself when every given value matches it or is unspecified, so no new style is
 * built. A given brush must equal the style's brush exactly, and its alpha must match.
 */
fun mergeSpanStyle(
    spanStyle: TextSpanStyle,
    color: Long,
    cachedBrush: FontFamilyHolder?,
    alpha: Float,
    fontSize: Long,
    fontWeight: FontWeightSpec?,
    fontStyle: FontStyleSpec?,
    style: FontSynthesisSpec?,
    fontFamily: FontFamilyRef?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    textDecoration: DecorationSpec?,
    shadowValue: ShadowValue?,
    textIndent: IndentSpec?,
    background: Long,
    textDirection: DirectionSpec?,
    shadow: ShadowSpec?,
    textGeometricTransform: GeometricTransformSpec?,
    platformStyle: PlatformStyleSpec?
): TextSpanStyle? {
    val matchesFontSpecs =
        ((fontSize and 0xff00000000L) == 0L || TextUnitValue.equal(fontSize, spanStyle.fontSize)) &&
                (cachedBrush != null || color == 16L || FloatCompare.equal(color, spanStyle.color.colorValue)) &&
                (fontStyle == null || fontStyle == spanStyle.fontStyle) &&
                (fontWeight == null || fontWeight == spanStyle.fontWeight) &&
                (fontFamily == null || fontFamily === spanStyle.fontFamily) &&
                ((letterSpacing and 0xff00000000L) == 0L || TextUnitValue.equal(letterSpacing, spanStyle.letterSpacing)) &&
                (textDirection == null || textDirection == spanStyle.textDirection) &&
                cachedBrush == spanStyle.color.brush &&
                (cachedBrush == null || alpha == spanStyle.color.alpha) &&
                (style == null || style == spanStyle.fontSynthesis) &&
                (fontFeatureSettings == null || fontFeatureSettings == spanStyle.fontFeatureSettings)
    return if (
        matchesFontSpecs &&
        (textDecoration == null || textDecoration == spanStyle.textDecoration) &&
        (shadowValue == null || shadowValue == spanStyle.shadowValue) &&
        (textIndent == null || textIndent == spanStyle.textIndent) &&
        (background == 16L || FloatCompare.equal(background, spanStyle.background)) &&
        (shadow == null || shadow == spanStyle.shadow) &&
        (textGeometricTransform == null || textGeometricTransform == spanStyle.textGeometricTransform) &&
        (platformStyle == null || platformStyle == spanStyle.platformStyle)
    ) {
        spanStyle
    } else {
        mergeRemaining(
            spanStyle,
            color,
            cachedBrush,
            alpha,
            fontSize,
            fontWeight,
            fontStyle,
            style,
            fontFamily,
            fontFeatureSettings,
            letterSpacing,
            textDecoration,
            shadowValue,
            textIndent,
            background,
            textDirection,
            shadow,
            textGeometricTransform,
            platformStyle
        )
    }
}

private fun mergeRemaining(
    spanStyle: TextSpanStyle,
    color: Long,
    cachedBrush: FontFamilyHolder?,
    alpha: Float,
    fontSize: Long,
    fontWeight: FontWeightSpec?,
    fontStyle: FontStyleSpec?,
    fontSynthesis: FontSynthesisSpec?,
    fontFamily: FontFamilyRef?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    textDecoration: DecorationSpec?,
    shadowValue: ShadowValue?,
    textIndent: IndentSpec?,
    background: Long,
    textDirection: DirectionSpec?,
    shadow: ShadowSpec?,
    textGeometricTransform: GeometricTransformSpec?,
    platformStyle: PlatformStyleSpec?
): TextSpanStyle? {
    // Resolves the override paint. A solid painter gets alpha applied to its color, a cached
    // painter is wrapped with the alpha, and no brush falls back to the plain color.
    val p: ForegroundPaint = if (cachedBrush != null) {
        when (cachedBrush) {
            is SolidColorPainter -> {
                val solidMerge = ColorMath.withAlpha(alpha, cachedBrush.color)
                // If applying alpha yields 16L, the empty brush is used instead of a solid one.
                if (solidMerge != 16L) SolidColorBrush(solidMerge)
                else EmptyBrush.INSTANCE
            }

            is CachedBrushPainter -> AlphaBrush(cachedBrush, alpha)

            else -> {
                // Any other painter type ends in the no-branch helper; the null return is reached
                // only if that helper returns.
                ThrowHelper.throwNoWhenBranch()
                return null
            }
        }
    } else {
        if (color != 16L) SolidColorBrush(color) else EmptyBrush.INSTANCE
    }

    val current = spanStyle.color

    // Combines the override with the existing paint. Two alpha brushes merge into one that uses
    // the override's painter, and an alpha brush on only one side wins. Otherwise an empty
    // override keeps the current paint; for example, color 16L with no brush leaves the color
    // unchanged.
    val newColor: ForegroundPaint = when {
        p is AlphaBrush && current is AlphaBrush ->
            AlphaBrush(p.painter, ColorMath.alphaOrElse(p.alpha, ShaderBrushCombiner(8, current)))
        p is AlphaBrush && current !is AlphaBrush -> p
        !(p is AlphaBrush) && current is AlphaBrush -> current
        else -> if (p == EmptyBrush.INSTANCE) current else p
    }

    return TextSpanStyle(
        newColor,
        fontSize = if ((fontSize and 0xff00000000L) == 0L) spanStyle.fontSize else fontSize,
        fontWeight = fontWeight ?: spanStyle.fontWeight,
        fontStyle = fontStyle ?: spanStyle.fontStyle,
        fontSynthesis = fontSynthesis ?: spanStyle.fontSynthesis,
        fontFamily = fontFamily ?: spanStyle.fontFamily,
        fontFeatureSettings = fontFeatureSettings ?: spanStyle.fontFeatureSettings,
        letterSpacing = if ((letterSpacing and 0xff00000000L) == 0L) spanStyle.letterSpacing else letterSpacing,
        textDecoration = textDecoration ?: spanStyle.textDecoration,
        shadowValue = shadowValue ?: spanStyle.shadowValue,
        textIndent = textIndent ?: spanStyle.textIndent,
        background = if (background == 16L) spanStyle.background else background,
        textDirection = textDirection ?: spanStyle.textDirection,
        shadow = shadow ?: spanStyle.shadow,
        // The given transform takes precedence over the one already on the style.
        textGeometricTransform = textGeometricTransform ?: spanStyle.textGeometricTransform,
        platformStyle = platformStyle ?: spanStyle.platformStyle
    )
}

fun lerpDiscrete(fraction: Float, startValue: Any?, endValue: Any?): Any? {
    // A fraction of exactly 0.5 already returns endValue; for example, 0.49 gives startValue.
    return if (fraction < 0.5) startValue else endValue
}

fun lerpTextUnit(a: Long, b: Long, f: Float): Long {
    // Interpolates only when both values carry a unit type; otherwise switches at the midpoint.
    val typeA = a and 0xff00000000L
    if (typeA != 0L) {
        val typeB = 0xff00000000L and b
        if (typeB != 0L) {
            if (typeA == 0L || typeB == 0L) {
                ErrorThrower.fail("Cannot perform operation for Unspecified type.")
            }
            // Both units must be of the same kind; mixing kinds fails with a message naming both.
            if (!UnitKind.equal(TextUnitValue.typeOf(a), TextUnitValue.typeOf(b))) {
                ErrorThrower.fail(
                    "Cannot perform operation for " + UnitKind.describe(TextUnitValue.typeOf(a)) +
                            " and " + UnitKind.describe(TextUnitValue.typeOf(b))
                )
            }
            // The result carries a's type bits.
            return TextUnitFactory.pack(
                DurationConverter.lerp(TextUnitValue.valueOf(a), TextUnitValue.valueOf(b), f),
                typeA
            )
        }
    }
    // Reached when either unit has no type. For example, with a unspecified, f 0.7 returns b's
    // packed value and f 0.3 returns a's.
    return (lerpDiscrete(f, TextUnitValue(a), TextUnitValue(b)) as TextUnitValue).packed
}
