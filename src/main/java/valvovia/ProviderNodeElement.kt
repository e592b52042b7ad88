/*
 * Element that creates an IntrinsicSizeModifier set to the given size mode with strictBounds true.
 * Update reapplies both values every time, whether or not they changed.
 */
package valvovia

internal class ProviderNodeElement(@JvmField val provider: IntrinsicSizeMode) : ComposeNodeElement() {

    override fun create(): BaseMeasurable {
        val f = IntrinsicSizeModifier(0)
        f.sizeMode = provider
        f.strictBounds = true
        return f
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val n: ProviderNodeElement?
        if (other is ProviderNodeElement) {
            n = other
        } else {
            n = null
        }
        // Equal only when both elements hold the very same provider instance.
        return n != null && provider === n.provider
    }

    override fun hashCode(): Int {
        // Mixes a constant true hash with the provider's hash, so equal elements, which share a
        // provider, always hash alike.
        return true.hashCode() + provider.hashCode() * 31
    }

    override fun update(baseMeasurable: BaseMeasurable) {
        val f = baseMeasurable as IntrinsicSizeModifier
        f.sizeMode = provider
        f.strictBounds = true
    }
}
