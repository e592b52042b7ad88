/*
 * Wraps a Compose SpanStyle and ParagraphStyle as one text style, with an optional platform style
 * that feeds both parts. The file-level suppression lets it reach Compose members that are not
 * public, such as fastMerge and TextForegroundStyle. The flat constructor, copy and the attribute
 * merge all take plain attributes and rebuild the two parts from them. Any attribute a method does
 * not take is copied from the current parts. Both merges end in the two-part constructor, which
 * derives platformStyle again from the merged parts, and the attribute merge returns this instance
 * when nothing changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.graphics.Color as Color3
import androidx.compose.ui.text.ParagraphStyle as ResolvedTextStyle
import androidx.compose.ui.text.PlatformTextStyle as PlatformStyleRef
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.fastMerge
import androidx.compose.ui.text.font.FontWeight


data class TextStyle(
  val spanStyle: SpanStyle,
  val paragraphStyle: ResolvedTextStyle,
  val platformStyle: PlatformStyleRef?
) {
    /**
     * platformStyle is null only if neither part has one; if just the span part has one, the
     * wrapper still holds that value plus a null paragraph part.
     */
    constructor(
        spanStyle: SpanStyle,
        paragraphStyle: ResolvedTextStyle
    ) : this(
            spanStyle = spanStyle,
            paragraphStyle = paragraphStyle,
            platformStyle = if (spanStyle.platformStyle == null &&
                    paragraphStyle.platformStyle == null) {
                null
            } else {
                PlatformStyleRef(
                    spanStyle.platformStyle,
                    paragraphStyle.platformStyle)
            })

    /**
     * Flat constructor: the platform style is split, its span half going into SpanStyle and its
     * paragraph half into the paragraph style, while attributes it does not take get null or
     * unspecified values.
     */
    constructor(
        color: Color3 = Color3.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign = TextAlign(0),
        lineHeight: TextUnit = TextUnit.Unspecified,
        platformStyle: PlatformStyleRef? = null,
        lineHeightStyle: LineHeightStyle? = null
    ) : this(
            spanStyle = SpanStyle(
                color, fontSize, fontWeight, null, null, fontFamily, null, letterSpacing,
                null, null, null, Color3.Unspecified, null, null, platformStyle?.spanStyle),
            paragraphStyle = ResolvedTextStyle(
                textAlign, TextDirection(0), lineHeight, null, platformStyle?.paragraphStyle,
                lineHeightStyle, LineBreak(0), Hyphens(0), null),
            platformStyle = platformStyle)

    /**
     * Read from the foreground style, so a style with a brush reports whatever color that
     * foreground style exposes.
     */
    val color: Color3
        get() = spanStyle.textForegroundStyle.color

    /**
     * Every default reads the current value, so an omitted argument keeps it; only these nine
     * attributes can change, and the span's font style, decoration, shadow, draw style and the
     * paragraph's indent, direction, line break, hyphens and motion are always carried over.
     */
    fun copy(
        color: Color3 = spanStyle.textForegroundStyle.color,
        fontSize: TextUnit = spanStyle.fontSize,
        fontWeight: FontWeight? = spanStyle.fontWeight,
        fontFamily: FontFamily? = spanStyle.fontFamily,
        letterSpacing: TextUnit = spanStyle.letterSpacing,
        textAlign: TextAlign = paragraphStyle.textAlign,
        lineHeight: TextUnit = paragraphStyle.lineHeight,
        platformStyle: PlatformStyleRef? = this.platformStyle,
        lineHeightStyle: LineHeightStyle? = paragraphStyle.lineHeightStyle
    ): TextStyle {
        // An unchanged color keeps the current foreground style; a color value of 16 takes the unspecified one
        val foregroundStyle: TextForegroundStyle = if (color == spanStyle.textForegroundStyle.color) {
            spanStyle.textForegroundStyle
        } else if (color.value != 16UL) {
            TextForegroundStyle.from(color)
        } else {
            TextForegroundStyle.Unspecified
        }
        // The given platformStyle is both stored and split into the two parts, keeping the three
        // in step.
        return TextStyle(
            SpanStyle(
                foregroundStyle, fontSize, fontWeight, spanStyle.fontStyle, spanStyle.fontSynthesis,
                fontFamily, spanStyle.fontFeatureSettings, letterSpacing, spanStyle.baselineShift,
                spanStyle.textGeometricTransform, spanStyle.localeList, spanStyle.background,
                spanStyle.textDecoration, spanStyle.shadow, platformStyle?.spanStyle, spanStyle.drawStyle),
            ResolvedTextStyle(
                textAlign, paragraphStyle.textDirection, lineHeight, paragraphStyle.textIndent,
                platformStyle?.paragraphStyle, lineHeightStyle, paragraphStyle.lineBreak,
                paragraphStyle.hyphens, paragraphStyle.textMotion),
            platformStyle)
    }

    /**
     * The identity check skips the comparison; otherwise paragraph styles must be fully equal, but
     * span styles only need matching layout-affecting attributes, so spans that differ elsewhere
     * still count as the same layout.
     */
    fun hasSameLayoutAs(other: TextStyle): Boolean {
        return this === other || paragraphStyle == other.paragraphStyle &&
                spanStyle.hasSameLayoutAffectingAttributes(other.spanStyle)
    }

    fun merge(other: TextStyle?): TextStyle {
        // DEFAULT is compared by data-class equality over all three properties, so a style that
        // merely equals the default is treated as adding nothing.
        if (other == null || other == DEFAULT) {
            return this
        }
        // Each part merges on its own with other's values winning, and the two-part constructor
        // rebuilds platformStyle from the results instead of taking either instance's field.
        return TextStyle(
            spanStyle.merge(other.spanStyle),
            paragraphStyle.merge(other.paragraphStyle))
    }

    /**
     * Unspecified or NaN arguments leave the current value in place, so a call with no arguments
     * gives back an equal style.
     */
    fun merge(
        color: Color3 = Color3.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign = TextAlign(0),
        lineHeight: TextUnit = TextUnit.Unspecified
    ): TextStyle {
        // The NaN and null slots supply nothing to merge, so only color, fontSize and
        // letterSpacing can change the span part.
        val mergedSpanStyle = spanStyle.fastMerge(
            color, null, Float.NaN, fontSize, null, null, null, null, null,
            letterSpacing, null, null, null, Color3.Unspecified, null, null, null, null)
        // Only textAlign and lineHeight are passed here, so only they can change the paragraph
        // part.
        val mergedParagraphStyle = paragraphStyle.fastMerge(
            textAlign, TextDirection(0), lineHeight, null, null, null,
            LineBreak(0), Hyphens(0), null)
        // Both parts unchanged: reuse this instance
        if (spanStyle === mergedSpanStyle && paragraphStyle === mergedParagraphStyle) {
            return this
        }
        // The two-part constructor derives platformStyle from the merged parts rather than copying
        // this instance's field.
        return TextStyle(mergedSpanStyle, mergedParagraphStyle)
    }

    /**
     * Shows foreground, span and paragraph attributes in one flat list, reading color through the
     * color property instead of the span style.
     */
    override fun toString(): String =
            "TextStyle(" +
                    "color=${color}, " +
                    "brush=${spanStyle.textForegroundStyle.brush}, " +
                    "alpha=${spanStyle.textForegroundStyle.alpha}, " +
                    "fontSize=${spanStyle.fontSize}, " +
                    "fontWeight=${spanStyle.fontWeight}, " +
                    "fontStyle=${spanStyle.fontStyle}, " +
                    "fontSynthesis=${spanStyle.fontSynthesis}, " +
                    "fontFamily=${spanStyle.fontFamily}, " +
                    "fontFeatureSettings=${spanStyle.fontFeatureSettings}, " +
                    "letterSpacing=${spanStyle.letterSpacing}, " +
                    "baselineShift=${spanStyle.baselineShift}, " +
                    "textGeometricTransform=${spanStyle.textGeometricTransform}, " +
                    "localeList=${spanStyle.localeList}, " +
                    "background=${spanStyle.background}, " +
                    "textDecoration=${spanStyle.textDecoration}, "+
                    "shadow=${spanStyle.shadow}, " +
                    "drawStyle=${spanStyle.drawStyle}, " +
                    "textAlign=${paragraphStyle.textAlign}, " +
                    "textDirection=${paragraphStyle.textDirection}, " +
                    "lineHeight=${paragraphStyle.lineHeight}, " +
                    "textIndent=${paragraphStyle.textIndent}, " +
                    "platformStyle=$platformStyle, " +
                    "lineHeightStyle=${paragraphStyle.lineHeightStyle}, " +
                    "lineBreak=${paragraphStyle.lineBreak}, " +
                    "hyphens=${paragraphStyle.hyphens}, " +
                    "textMotion=${paragraphStyle.textMotion}" +
                    ")";

    companion object {
        /**
         * Built from the flat constructor with all defaults; merge(other) uses it to detect a
         * style that adds nothing.
         */
        val DEFAULT = TextStyle()
    }
}
