package valvovia

internal class AspectRatioElement(
    val aspectRatio: Float,
    val enforceAspect: Boolean
) : ComposeNodeElement() {

    init {
        // The negated comparison also fails for NaN, along with zero and negative ratios.
        if (!(aspectRatio > 0.0f)) {
            throw IllegalArgumentException("aspectRatio $aspectRatio must be > 0")
        }
    }

    override fun create(): AspectRatioNode {
        val node = AspectRatioNode()
        node.aspectRatio = aspectRatio
        node.enforceAspect = enforceAspect

        return node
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

    /**
     * Copies the same two fields as create, so a reused node matches a newly created one.
     */
    override fun update(node: BaseMeasurable) {
        val aspectNode = node as AspectRatioNode

        aspectNode.aspectRatio = aspectRatio
        aspectNode.enforceAspect = enforceAspect
    }
}
