/*
 * Immutable text span style that holds its foreground as a single TextForegroundStyle carrying
 * color, brush and alpha. Callers may pass a plain color instead. The defaulted constructor
 * forwards to the 15-argument one with platformStyle null, and that one turns the color into a
 * brush and calls the primary constructor with drawStyle null. Equality is split into two checks,
 * matchesStyle for size, font, spacing, shift, transform, locale, background and platform fields,
 * and matchesDecoration for color, decoration, shadow and draw style. equals needs both. merge
 * hands the combining to SpanStyleMerger.
 */
package valvovia

import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.PlatformSpanStyle
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.style.BaselineShift


/**
 * The primary constructor takes the foreground style directly; the other two build it from a Long
 * color.
 */
public class SpanStyle(
  public val color: TextForegroundStyle,
  public val fontSize: Long,
  public val fontWeight: FontWeight?,
  public val fontStyle: FontStyle?,
  public val fontSynthesis: FontSynthesis?,
  public val fontFamily: FontFamily?,
  public val fontFeatureSettings: String?,
  public val letterSpacing: Long,
  public val baselineShift: BaselineShift?,
  public val textGeometricTransform: TextGeometricTransform?,
  public val localeList: LocaleList?,
  public val background: Long,
  public val textDecoration: TextDecoration?,
  public val shadow: Shadow?,
  public val platformStyle: PlatformSpanStyle?,
  public val drawStyle: DrawStyle?
) : UrlHolder {

  /**
   * Convenience constructor in which every argument has a default: colors and sizes default to the
   * UNSPECIFIED constants, objects default to null, and platformStyle is always null.
   */
  public constructor(
    color: Long = ColorConstants.UNSPECIFIED,
    fontSize: Long = TextUnitHelper.UNSPECIFIED,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    fontSynthesis: FontSynthesis? = null,
    fontFamily: FontFamily? = null,
    fontFeatureSettings: String? = null,
    letterSpacing: Long = TextUnitHelper.UNSPECIFIED,
    baselineShift: BaselineShift? = null,
    textGeometricTransform: TextGeometricTransform? = null,
    localeList: LocaleList? = null,
    background: Long = ColorConstants.UNSPECIFIED,
    textDecoration: TextDecoration? = null,
    shadow: Shadow? = null
  ) : this(
    color = color,
    fontSize = fontSize,
    fontWeight = fontWeight,
    fontStyle = fontStyle,
    fontSynthesis = fontSynthesis,
    fontFamily = fontFamily,
    fontFeatureSettings = fontFeatureSettings,
    letterSpacing = letterSpacing,
    baselineShift = baselineShift,
    textGeometricTransform = textGeometricTransform,
    localeList = localeList,
    background = background,
    textDecoration = textDecoration,
    shadow = shadow,
    platformStyle = null
  )

  /**
   * Wraps the Long color into a foreground style. Exactly 16L gives EmptyBrush, and any other
   * value, such as 1L, gives SolidColorBrush(1L). drawStyle is always null through this path.
   */
  public constructor(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?,
    background: Long,
    textDecoration: TextDecoration?,
    shadow: Shadow?,
    platformStyle: PlatformSpanStyle?
  ) : this(
    color = if (color != 16L) SolidColorBrush(color) else EmptyBrush,
    fontSize = fontSize,
    fontWeight = fontWeight,
    fontStyle = fontStyle,
    fontSynthesis = fontSynthesis,
    fontFamily = fontFamily,
    fontFeatureSettings = fontFeatureSettings,
    letterSpacing = letterSpacing,
    baselineShift = baselineShift,
    textGeometricTransform = textGeometricTransform,
    localeList = localeList,
    background = background,
    textDecoration = textDecoration,
    shadow = shadow,
    platformStyle = platformStyle,
    drawStyle = null
  )

  /**
   * Compares every field except color, textDecoration, shadow and drawStyle. Identical instances
   * return early. fontSize and letterSpacing go through TextUnitHelper.sameRawValue instead of
   * plain Long equality, and the rest use equals.
   */
  public infix fun matchesStyle(other: SpanStyle): Boolean {
    if (this === other) return true
    if (!TextUnitHelper.sameRawValue(fontSize, other.fontSize)) return false
    if (fontWeight != other.fontWeight) return false
    if (fontStyle != other.fontStyle) return false
    if (fontSynthesis != other.fontSynthesis) return false
    if (fontFamily != other.fontFamily) return false
    if (fontFeatureSettings != other.fontFeatureSettings) return false
    if (!TextUnitHelper.sameRawValue(letterSpacing, other.letterSpacing)) return false
    if (baselineShift != other.baselineShift) return false
    if (textGeometricTransform != other.textGeometricTransform) return false
    if (localeList != other.localeList) return false
    if (background != other.background) return false
    if (platformStyle != other.platformStyle) return false
    return true
  }

  /**
   * Covers exactly the four fields that matchesStyle leaves out, with no identity shortcut; color
   * is compared as the whole foreground style.
   */
  public infix fun matchesDecoration(other: SpanStyle): Boolean {
    if (color != other.color) return false
    if (textDecoration != other.textDecoration) return false
    if (shadow != other.shadow) return false
    if (drawStyle != other.drawStyle) return false
    return true
  }

  /**
   * A null argument returns this same instance unchanged. Otherwise other's foreground is split
   * into its color, brush and alpha, and these go to SpanStyleMerger together with all of other's
   * fields, with this style as the base.
   */
  public fun merge(other: SpanStyle?): SpanStyle {
    if (other == null) return this
    val style = other.color
    return SpanStyleMerger.merge(
      this, style.color, style.brush, style.alpha, other.fontSize, other.fontWeight, other.fontStyle,
      other.fontSynthesis, other.fontFamily, other.fontFeatureSettings, other.letterSpacing, other.baselineShift,
      other.textGeometricTransform, other.localeList, other.background, other.textDecoration, other.shadow,
      other.platformStyle, other.drawStyle
    )
  }

  /**
   * The two checks together cover all sixteen fields.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SpanStyle) return false
    return matchesStyle(other) && matchesDecoration(other)
  }

  /**
   * Hashes in declaration order but reaches inside some values. The foreground contributes color,
   * brush and alpha separately. fontWeight, fontStyle, fontSynthesis, baselineShift, localeList
   * and textDecoration contribute their weight, value, value, multiplier, list and mask. Any null
   * field contributes 0.
   */
  public override fun hashCode(): Int {
    var result = color.color.hashCode()
    result = 31 * result + (color.brush?.hashCode() ?: 0)
    result = 31 * result + color.alpha.hashCode()
    result = 31 * result + fontSize.hashCode()
    result = 31 * result + (fontWeight?.weight ?: 0)
    result = 31 * result + (fontStyle?.let { Integer.valueOf(it.value) } ?: 0)
    result = 31 * result + (fontSynthesis?.let { Integer.valueOf(it.value) } ?: 0)
    result = 31 * result + (fontFamily?.hashCode() ?: 0)
    result = 31 * result + (fontFeatureSettings?.hashCode() ?: 0)
    result = 31 * result + letterSpacing.hashCode()
    result = 31 * result + (baselineShift?.multiplier?.hashCode() ?: 0)
    result = 31 * result + (textGeometricTransform?.hashCode() ?: 0)
    result = 31 * result + (localeList?.localeList?.hashCode() ?: 0)
    result = 31 * result + background.hashCode()
    result = 31 * result + (textDecoration?.let { Integer.valueOf(it.mask) } ?: 0)
    result = 31 * result + (shadow?.hashCode() ?: 0)
    result = 31 * result + (platformStyle?.hashCode() ?: 0)
    result = 31 * result + (drawStyle?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints the foreground as separate color, brush and alpha entries. Colors are formatted by
   * ColorConstants.toText, fontSize and letterSpacing by TextUnitHelper.describe, and the other
   * fields by their own toString.
   */
  public override fun toString(): String = buildString {
    append("SpanStyle(")
    append("color=")
    append(ColorConstants.toText(this@SpanStyle.color.color))
    append(", ")
    append("brush=")
    append(this@SpanStyle.color.brush)
    append(", ")
    append("alpha=")
    append(this@SpanStyle.color.alpha)
    append(", ")
    append("fontSize=")
    append(TextUnitHelper.describe(fontSize))
    append(", ")
    append("fontWeight=")
    append(fontWeight)
    append(", ")
    append("fontStyle=")
    append(fontStyle)
    append(", ")
    append("fontSynthesis=")
    append(fontSynthesis)
    append(", ")
    append("fontFamily=")
    append(fontFamily)
    append(", ")
    append("fontFeatureSettings=")
    append(fontFeatureSettings)
    append(", ")
    append("letterSpacing=")
    append(TextUnitHelper.describe(letterSpacing))
    append(", ")
    append("baselineShift=")
    append(baselineShift)
    append(", ")
    append("textGeometricTransform=")
    append(textGeometricTransform)
    append(", ")
    append("localeList=")
    append(localeList)
    append(", ")
    append("background=")
    append(ColorConstants.toText(background))
    append(", ")
    append("textDecoration=")
    append(textDecoration)
    append(", ")
    append("shadow=")
    append(shadow)
    append(", ")
    append("platformStyle=")
    append(platformStyle)
    append(", ")
    append("drawStyle=")
    append(drawStyle)
    append(')')
  }
}
