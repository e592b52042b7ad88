/*
 * Describes a fixed x/y offset as a Compose modifier element that always marks itself RTL-aware.
 * Compose calls create to build an OffsetModifierNode, then calls update with later elements. The
 * node stores x in width, y in height and the constant flag in fillMaxSize. equals and hashCode
 * let Compose tell when an element's offsets match the previous one.
 */
package valvovia

import androidx.compose.ui.Modifier.Node as BaseMeasurable
import androidx.compose.ui.node.ModifierNodeElement as ComposeNodeElement
import androidx.compose.ui.node.invalidatePlacement

internal class RtlOffsetElement(
    val offsetX: Float,
    val offsetY: Float,
    inspectorInfo: InspectorInfoBlock?
): ComposeNodeElement<BaseMeasurable>() {
    override fun create(): BaseMeasurable {
        val offsetNode = OffsetModifierNode()
        offsetNode.width = offsetX
        offsetNode.height = offsetY
        offsetNode.fillMaxSize = true
        return offsetNode
    }

    /**
     * Offsets are compared with DimensionUtils.areEqual rather than ==. The RTL flag is the
     * constant true on both sides, so only the two offsets decide the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? RtlOffsetElement ?: return false
        return DimensionUtils.areEqual(offsetX, otherElement.offsetX) && DimensionUtils.areEqual(offsetY, otherElement.offsetY) && true == true
    }

    /**
     * Computes (hash(x) * 31 + hash(y)) * 31 + hash(true), covering the same values that equals
     * compares.
     */
    override fun hashCode(): Int {
        var hash = offsetX.hashCode() * 31
        val result = (hash + offsetY.hashCode()) * 31
        return (true.hashCode() + result)
    }

    override fun toString(): String {
        return "OffsetModifierElement(x=" + DimensionUtils.format(offsetX) + ", y=" + DimensionUtils.format(offsetY) + ", rtlAware=true)"
    }

    /**
     * Placement is invalidated only when a stored value differs from the new one, so repeating the
     * same offsets moves nothing. The fields are overwritten in every case.
     */
    override fun update(node: BaseMeasurable) {
        val offsetNode = node as OffsetModifierNode
        val currentX = offsetNode.width
        var sameX = DimensionUtils.areEqual(currentX, offsetX)
        if (!sameX || !DimensionUtils.areEqual(offsetNode.height, offsetY) || !offsetNode.fillMaxSize) {
            offsetNode.invalidatePlacement()
        }
        offsetNode.width = offsetX
        offsetNode.height = offsetY
        offsetNode.fillMaxSize = true
    }
}
