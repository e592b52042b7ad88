/*
 * Compose modifier element that creates an AspectRatioNode from its ratio and flag, and copies
 * both into an existing node on update. equals and hashCode over both fields decide whether two
 * elements count as the same.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_TYPE_ARGUMENT", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.foundation.layout.AspectRatioNode
import androidx.compose.ui.node.ModifierNodeElement

internal class AspectRatioElement(
    val aspectRatio: Float,
    val enforceAspect: Boolean
) : ModifierNodeElement<AspectRatioNode>() {

    init {
        // The negated comparison makes NaN fail too, so 0f, -1f and NaN all throw.
        if (!(aspectRatio > 0.0f)) {
            throw IllegalArgumentException("aspectRatio $aspectRatio must be > 0")
        }
    }

    override fun create(): AspectRatioNode {
        return AspectRatioNode(aspectRatio, enforceAspect)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val that = other as? AspectRatioElement ?: return false

        return aspectRatio == that.aspectRatio &&
                enforceAspect == that.enforceAspect
    }

    override fun hashCode(): Int {
        var result = aspectRatio.hashCode()
        result = 31 * result + enforceAspect.hashCode()
        return result
    }

    override fun update(node: AspectRatioNode) {
        node.aspectRatio = aspectRatio
        // enforceAspect is stored on the node as matchHeightConstraintsFirst.
        node.matchHeightConstraintsFirst = enforceAspect
    }
}
