/*
 * Describes an InteractiveNode: create builds one from the stored values, and update reuses an
 * existing node by pushing the current values into it. positionInfo is compared by reference in
 * both update and equals. When that reference changes, update swaps it in and calls disposeOf on
 * the node before refreshing its state. A fixed false is passed as the third node argument and is
 * also mixed into the hash.
 */
package valvovia

internal class NodeElementFactory(
    val positionInfo: ThreeStateValue,
    val colorProvider: FeedSource?,
    val shapeProvider: ItemFactory?,
    val enabled: Boolean,
    val insets: InsetsValue,
    val onClick: () -> Unit
) : ComposeNodeElement() {
    override fun create(): Node3 {
        val node = InteractiveNode(
            colorProvider,
            shapeProvider,
            false,
            enabled,
            null,
            insets,
            onClick
        )
        node.positionInfo = positionInfo
        return node
    }

    override fun update(element: Node3) {
        val node = element as InteractiveNode
        val currentData = node.positionInfo
        // This is an identity check, so an equal but new positionInfo object still triggers
        // disposeOf.
        if (currentData !== positionInfo) {
            node.positionInfo = positionInfo
            disposeOf(node)
        }
        node.updateState(colorProvider, shapeProvider, false, enabled, null, insets, onClick)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElementFactory) return false

        if (positionInfo !== other.positionInfo) return false
        if (colorProvider != other.colorProvider) return false
        if (shapeProvider != other.shapeProvider) return false
        if (enabled != other.enabled) return false
        if (insets != other.insets) return false
        // onClick is compared by reference, so a lambda created anew each time makes the elements
        // unequal.
        if (onClick !== other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = positionInfo.hashCode()
        result = 31 * result + (colorProvider?.hashCode() ?: 0)
        result = 31 * result + (shapeProvider?.hashCode() ?: 0)
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + insets.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }


}
