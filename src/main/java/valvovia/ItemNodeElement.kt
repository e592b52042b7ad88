/*
 * Compose node element whose create and update both put its source on a ModifierNodeImpl; update
 * casts the node to that type. Two elements are equal only when they hold the very same source
 * instance, and the hash follows that source.
 */
package valvovia

internal class ItemNodeElement(@JvmField val source: ItemInfoSource) : ComposeNodeElement() {
    override fun update(t: BaseMeasurable) {
        (t as ModifierNodeImpl).source = source
    }

    override fun create(): BaseMeasurable {
        val node = ModifierNodeImpl()
        node.source = source
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemNodeElement) return false
        return source === other.source
    }

    override fun hashCode() = source.hashCode()
}
