/*
 * Pairs a GraphicsLayer with a MutableValue region and gives the pair value semantics. Two
 * instances are equal when both fields are equal, and hashCode combines the two field hashes as
 * the first times 31 plus the second, which stays consistent with equals.
 */
package valvovia


import androidx.compose.ui.graphics.layer.GraphicsLayer
class LayerRecordingState(
    val graphicsLayer: GraphicsLayer,
    val region: MutableValue
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LayerRecordingState) {
            return false
        }
        val that = other
        if (this.graphicsLayer != that.graphicsLayer) {
            return false
        }
        if (this.region != that.region) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return (this.graphicsLayer.hashCode() * 31) + this.region.hashCode()
    }

    override fun toString(): String {
        return "GraphicsLayerRecordingState(graphicsLayer=" + this.graphicsLayer + ", region=" + this.region + ")"
    }
}
