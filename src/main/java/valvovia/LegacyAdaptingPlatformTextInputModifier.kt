/*
 * Element that builds and updates a LegacyAdaptingPlatformTextInputNode from three collaborators:
 * a service adapter, a text field state and a selection manager. create returns a fresh node built
 * from the current values. update moves an existing node onto this element's values, and when the
 * node is attached it unregisters the node from its old adapter and registers it with the new one.
 * Equality decides whether two elements carry the same collaborators.
 */
package valvovia

internal class LegacyAdaptingPlatformTextInputModifier(
    val serviceAdapter: TextInputServiceAdapter,
    val legacyTextFieldState: TextSelectionController,
    val textFieldSelectionManager: ListItemState
) : ComposeNodeElement<LegacyAdaptingPlatformTextInputNode>() {

    override fun create(): LegacyAdaptingPlatformTextInputNode {
        return LegacyAdaptingPlatformTextInputNode(
            serviceAdapter = serviceAdapter,
            legacyTextFieldState = legacyTextFieldState,
            textFieldSelectionManager = textFieldSelectionManager
        )
    }

    override fun update(node: LegacyAdaptingPlatformTextInputNode) {
        // Must run before the reassignment below, because the old adapter can only be reached
        // through node.serviceAdapter.
        if (node.attached) {
            with(node.serviceAdapter) {
                // Remove the old node from the adapter.
                dispose()
                removeNode(node)
            }
        }
        node.serviceAdapter = serviceAdapter
        if (node.attached) {
            // Add to the new adapter.
            if (serviceAdapter.textInputModifierNode != null) {
                ErrorReporter.reportIllegalState("Expected textInputModifierNode to be null")
            }
            serviceAdapter.textInputModifierNode = node
        }
        node.legacyTextFieldState = legacyTextFieldState
        node.textFieldSelectionManager = textFieldSelectionManager
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyAdaptingPlatformTextInputModifier) return false

        if (serviceAdapter != other.serviceAdapter) return false
        // The adapter is compared with equals, but the other two are compared by reference, so a
        // separate state or manager object makes the elements differ even when it is equal in
        // content.
        if (legacyTextFieldState !== other.legacyTextFieldState) return false
        if (textFieldSelectionManager !== other.textFieldSelectionManager) return false

        return true
    }

    override fun hashCode(): Int {
        var result = serviceAdapter.hashCode()
        result = 31 * result + legacyTextFieldState.hashCode()
        result = 31 * result + textFieldSelectionManager.hashCode()
        return result
    }

    override fun toString(): String =
        "LegacyAdaptingPlatformTextInputModifier(" +
            "serviceAdapter=$serviceAdapter, " +
            "legacyTextFieldState=$legacyTextFieldState, " +
            "textFieldSelectionManager=$textFieldSelectionManager" +
            ")"
}
