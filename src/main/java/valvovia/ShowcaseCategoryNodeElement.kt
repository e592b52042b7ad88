/*
 * Describes the configuration of a ContentLayoutNode. create builds a new node and copies the
 * eight properties into it, and update hands the same values to an existing node through
 * updateNode. equals and hashCode compare instances by those same properties, so two elements
 * built from equal arguments are interchangeable.
 */
package valvovia

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.FlingBehavior


internal class ShowcaseCategoryNodeElement(
    val interactionSource: FlingBehavior?,
    val modifierState: ModifierState?,
    val lineItemCategory: Animator3?,
    val placeholder: FeedSource?,
    val density: Orientation,
    val shape: ScrollableState,
    val isSelected: Boolean,
    val isEnabled: Boolean,
) : ComposeNodeElement() {
    override fun create(): Node3 {
        val node = ContentLayoutNode()
        // Each assignment pairs an element property with a differently named node field; for
        // example, shape goes into measureOptions, isSelected into wrapEnabled and isEnabled into
        // isLookingAhead.
        node.measureOptions = this.shape
        node.orientation = this.density
        node.wrapEnabled = this.isSelected
        node.scrollState = this.lineItemCategory
        node.density = this.placeholder
        node.contentAlignment = this.modifierState
        node.isLookingAhead = this.isEnabled
        node.defaultState = this.interactionSource
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an instance of a subclass is never equal to this one.
        if (other == null || ShowcaseCategoryNodeElement::class.java != other.javaClass) return false
        val otherElement = other as ShowcaseCategoryNodeElement
        // All eight properties take part; nullable ones match when both are null.
        return this.shape == otherElement.shape && this.density == otherElement.density && this.isSelected == otherElement.isSelected && this.lineItemCategory == otherElement.lineItemCategory && this.placeholder == otherElement.placeholder && this.modifierState == otherElement.modifierState && this.isEnabled == otherElement.isEnabled && this.interactionSource == otherElement.interactionSource
    }

    override fun hashCode(): Int {
        val hash = HashUtils.combineBoolean(
            HashUtils.combineBoolean(
                (this.density.hashCode() + this.shape.hashCode() * 31) * 31,
                31,
                this.isSelected
            ), 31, false
        )
        val category: Animator3? = this.lineItemCategory
        // A null property adds 0 before the running value is multiplied by 31.
        val withCategory = (hash + (category?.hashCode() ?: 0)) * 31
        val source: FeedSource? = this.placeholder
        val withSource = (withCategory + (source?.hashCode() ?: 0)) * 31
        val state: ModifierState? = this.modifierState
        val withState = HashUtils.combineBoolean((withSource + (state?.hashCode() ?: 0)) * 31, 31, this.isEnabled)
        val fling: FlingBehavior? = this.interactionSource
        return withState + (fling?.hashCode() ?: 0)
    }

    /**
     * Passes isEnabled before isSelected, the reverse of their constructor order.
     */
    override fun update(node: Node3) {
        (node as ContentLayoutNode).updateNode(
            this.interactionSource,
            this.modifierState,
            this.lineItemCategory,
            this.placeholder,
            this.density,
            this.shape,
            this.isEnabled,
            this.isSelected
        )
    }
}
