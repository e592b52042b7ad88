/*
 * Carries scrolling settings to a ScrollableContainer node: a ScrollableState, an Orientation, two
 * flags and an optional FeedSource. create builds the node, and update pushes the same values into
 * an existing one. Both must use the same argument mapping. equals and hashCode compare all five
 * fields.
 */
package valvovia

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.Orientation


internal class NodeElement3(
    val source: ScrollableState,
    val alignment: Orientation,
    val isExpanded: Boolean,
    val isEnabled: Boolean,
    val sizeSpec: FeedSource?
) : ComposeNodeElement() {
    override fun create(): Node3 {
        // The three null arguments are fixed. Fields map onto differently named parameters:
        // sizeSpec to linkHandler, alignment to containerStyle, isExpanded to debugOutput and
        // isEnabled to style.
        return ScrollableContainer(
            autoChild = null,
            markdown = null,
            blockTypes = null,
            linkHandler = sizeSpec,
            containerStyle = alignment,
            state = source,
            debugOutput = isExpanded,
            style = isEnabled
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is NodeElement3 &&
            source == other.source &&
            alignment == other.alignment &&
            isExpanded == other.isExpanded &&
            isEnabled == other.isEnabled &&
            sizeSpec == other.sizeSpec
    }

    override fun hashCode(): Int {
        // A null sizeSpec contributes 0, so elements that differ only by having no sizeSpec still
        // hash from the other four fields.
        val result = source.hashCode()
        // each 961 (31 * 31) factor accounts for a slot that hashes to zero
        return ((((result * 31 + alignment.hashCode()) * 961 + isExpanded.hashCode()) *
            31 + isEnabled.hashCode()) * 961 + (sizeSpec?.hashCode() ?: 0)) * 31
    }

    override fun update(node: Node3) {
        (node as ScrollableContainer)
            .updateParams(
                autoChild = null,
                markdown = null,
                blockTypes = null,
                linkHandler = sizeSpec,
                containerStyle = alignment,
                state = source,
                debugOutput = isExpanded,
                style = isEnabled
            )
    }
}
