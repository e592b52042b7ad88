/*
 * Describes an ad8 node by four values. create builds a fresh node from them, and update writes
 * them into an existing node. equals and hashCode cover the same four values, comparing onClick
 * and alignment by reference and params by equals.
 */
package valvovia

internal class AnimatedLayoutElement(
    val onClick: () -> Unit,
    val params: uc8,
    val alignment: fca,
    val enabled: Boolean
) : yk9() {
    override fun create(): tk9 {
        val d = this.alignment
        val e = this.enabled
        val b = this.onClick
        val c = this.params
        return ad8(b, c, d, e)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is AnimatedLayoutElement) {
            return this.onClick === other.onClick && this.params == other.params && this.alignment === other.alignment && this.enabled == other.enabled
        }
        return false
    }

    override fun hashCode(): Int {
        val i = this.onClick.hashCode() * 31
        val i1 = (this.params.hashCode() + i) * 31
        val e = HashHelper.combine((this.alignment.hashCode() + i1) * 31, 31, this.enabled)
        return false.hashCode() + e
    }

    /**
     * onClick and params are overwritten unchecked. dua.n runs only when alignment changes by
     * reference or enabled changes, and an enabled change calls U0 first. Example: same alignment
     * with enabled going true to false gives U0 and one dua.n; changing both gives two dua.n
     * calls.
     */
    override fun update(node: tk9) {
        val ad = node as ad8
        ad.p = this.onClick
        ad.q = this.params
        val r = ad.r
        val d = this.alignment
        if (r !== d) {
            ad.r = d
            dua.n(ad)
        }
        val s = ad.s
        val e = this.enabled
        if (s == e) return
        ad.s = e
        ad.U0()
        dua.n(ad)
    }
}
