/*
 * Pairs a FrameFactory shape with a Brush stroke and gives the pair value equality based on those
 * two properties.
 */
package valvovia

import androidx.compose.ui.graphics.Brush

class OutlineStyle(val shape: FrameFactory, val stroke: Brush) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (OutlineStyle::class.java != other.javaClass) {
            return false
        }
        other as OutlineStyle
        return (DimensionUtils.areEqual(12.0f, 12.0f)) && (DimensionUtils.areEqual(4.0f, 4.0f)) && this.shape == other.shape && this.stroke == other.stroke
    }

    /**
     * The float constants add the same amount to every hash, so only shape and stroke vary it.
     */
    public override fun hashCode(): Int = ((12.0f.hashCode() * 31 + 4.0f.hashCode()) * 31 + this.shape.hashCode()) * 31 + this.stroke.hashCode()
}
