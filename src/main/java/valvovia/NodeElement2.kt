/*
 * A modifier element whose create builds a PaddingModifier holding key, and whose update writes
 * key into the existing node's padding.
 */
package valvovia

internal class NodeElement2(
    val key: SizeModifier,
    inspectorInfo: LambdaSwitch
) : ComposeNodeElement() {

    override fun create(): Node3 {
        return PaddingModifier().also { it.padding = key }
    }

    override fun update(node: Node3) {
        (node as PaddingModifier).padding = key
    }

    /**
     * Equality and hash use key alone, so elements with equal keys count as the same.
     */
    override fun hashCode(): Int = key.hashCode()

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? NodeElement2 ?: return false

        return key == otherModifier.key
    }
}
