/*
 * Holds text-drawing parameters as an immutable value: text, styled spans, fill and stroke
 * brushes, shadow, spacing and baseline shift. Its equals and hashCode cover all fourteen
 * constructor properties, so two instances built from equal values compare equal and produce the
 * same hash.
 */
package valvovia

import androidx.compose.ui.graphics.Brush


class TextLayoutStyle(
    val text: String,
    val spans: List<TextStyleSpan>,
    val maxLines: Int,
    val fillBrush: Brush?,
    val fillAlpha: Float,
    val strokeBrush: Brush?,
    val strokeWidth: Float,
    val strokeMiter: Float,
    val shadowColor: Int,
    val shadowBlurRadius: Int,
    val letterSpacing: Float,
    val lineHeight: Float,
    val paragraphSpacing: Float,
    val baselineShift: Float
) : LayoutStyleBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so an instance of a subclass never equals a TextLayoutStyle.
        if (other == null || this::class != other::class) return false

        other as TextLayoutStyle

        // The spans list, compared element by element, comes last, after the scalar checks have
        // had a chance to fail.
        return text == other.text &&
            fillBrush == other.fillBrush &&
            fillAlpha == other.fillAlpha &&
            strokeBrush == other.strokeBrush &&
            strokeWidth == other.strokeWidth &&
            strokeMiter == other.strokeMiter &&
            shadowColor == other.shadowColor &&
            shadowBlurRadius == other.shadowBlurRadius &&
            letterSpacing == other.letterSpacing &&
            lineHeight == other.lineHeight &&
            paragraphSpacing == other.paragraphSpacing &&
            baselineShift == other.baselineShift &&
            maxLines == other.maxLines &&
            spans == other.spans
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding; Int fields add in directly and a null brush
        // adds 0.
        var result = text.hashCode()
        result = 31 * result + spans.hashCode()
        result = 31 * result + (fillBrush?.hashCode() ?: 0)
        result = 31 * result + fillAlpha.hashCode()
        result = 31 * result + (strokeBrush?.hashCode() ?: 0)
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + strokeMiter.hashCode()
        result = 31 * result + shadowColor
        result = 31 * result + shadowBlurRadius
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + paragraphSpacing.hashCode()
        result = 31 * result + baselineShift.hashCode()
        result = 31 * result + maxLines.hashCode()
        return result
    }
}
