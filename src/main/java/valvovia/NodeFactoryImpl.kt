/*
 * Element that builds a ModifierNode from four references and, on update, rewires an existing node
 * to new ones. update moves the binding holder's back-reference to the node and mirrors the node's
 * attachment into the holder's attachState. equals compares all four references by identity, so
 * elements holding equal but distinct objects count as different and lead to an update.
 */
package valvovia

private class NodeFactoryImpl(
    @JvmField val bindingHolder: MessageCodec,
    @JvmField val parentScope: ParentScope,
    @JvmField val layoutParams: LayoutParams,
    @JvmField val nodeConfig: NodeConfig,
) : ComposeNodeElement() {

    override fun create(): BaseMeasurable =
        ModifierNode(
            bindingHolder,
            parentScope,
            layoutParams,
            nodeConfig
        )

    override fun update(node: BaseMeasurable) {
        val modifierNode = node as ModifierNode
        // The old holder is unlinked before the swap, so it no longer points at this node.
        modifierNode.bindingHolder.node = null
        modifierNode.bindingHolder = bindingHolder
        modifierNode.bindingHolder.node = modifierNode
        if (modifierNode.isAttached)
            modifierNode.bindingHolder.attachState = AttachState.Attached
        else
            modifierNode.bindingHolder.attachState = AttachState.Detached
        modifierNode.parentScope = parentScope
        modifierNode.layoutParams = layoutParams
        modifierNode.nodeConfig = nodeConfig
    }

    override fun hashCode(): Int {
        var result = bindingHolder.hashCode()
        result = 31 * result + parentScope.hashCode()
        result = 31 * result + layoutParams.hashCode()
        result = 31 * result + nodeConfig.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean =
        when 
        {
            other !is NodeFactoryImpl -> false
            bindingHolder !== other.bindingHolder -> false
            parentScope !== other.parentScope -> false
            layoutParams !== other.layoutParams -> false
            nodeConfig !== other.nodeConfig -> false
            else -> true
        }
}
